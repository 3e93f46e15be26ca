/*
 * Binds the registration screen's widgets into a RegisterUserActivity's fields, and clears them
 * again. The one-argument constructor uses the activity window's decor view as the lookup root and
 * hands off to the two-argument constructor. That constructor fills each field by resource id
 * through Utils.findRequiredViewAsType, which also checks the view's type. unbind() must come
 * after binding and runs once only: it drops the activity reference, nulls every field set in the
 * constructor, and throws IllegalStateException on a second call.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class RegisterUserActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind(), and that null is how a repeated
     * unbind() is detected.
     */
    private RegisterUserActivity target;

    @UiThread
    public RegisterUserActivity_ViewBinding(RegisterUserActivity target) {
        // The decor view is the root of the whole window, so the activity's content view must
        // already be set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterUserActivity_ViewBinding(RegisterUserActivity target, View source) {
        this.target = target;

        // Several field names differ from their layout ids (fname, parent, spponsorid, rbsex,
        // s_side, sponser_name, gologin), so renaming an id in the layout means editing the
        // matching line here. The quoted text names the field in the exception thrown when the id
        // is missing.
        target.firstname = Utils.findRequiredViewAsType(source, R.id.fname, "field 'firstname'", EditText.class);
        target.lastname = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastname'", EditText.class);
        target.parent_name = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent_name'", EditText.class);
        target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", EditText.class);
        target.usermail = Utils.findRequiredViewAsType(source, R.id.email, "field 'usermail'", EditText.class);
        target.useraddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'useraddress'", EditText.class);
        target.userpincode = Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'userpincode'", EditText.class);
        target.usermob = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'usermob'", EditText.class);
        target.edt_sponsorId = Utils.findRequiredViewAsType(source, R.id.spponsorid, "field 'edt_sponsorId'", EditText.class);
        target.user_pas = Utils.findRequiredViewAsType(source, R.id.user_pas, "field 'user_pas'", EditText.class);
        // The class argument makes a view of another type fail here at bind time, not later when
        // the activity uses it as a Spinner or RadioGroup.
        target.statelistSpinner = Utils.findRequiredViewAsType(source, R.id.statelist_spinner, "field 'statelistSpinner'", Spinner.class);
        target.citylistSpinner = Utils.findRequiredViewAsType(source, R.id.citylist_spinner, "field 'citylistSpinner'", Spinner.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.rbsex, "field 'sex'", RadioGroup.class);
        target.sponside = Utils.findRequiredViewAsType(source, R.id.s_side, "field 'sponside'", RadioGroup.class);
        target.btnSignup = Utils.findRequiredViewAsType(source, R.id.sign_up, "field 'btnSignup'", Button.class);
        target.sponsor_name = Utils.findRequiredViewAsType(source, R.id.sponser_name, "field 'sponsor_name'", EditText.class);
        target.success_layout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'success_layout'", RelativeLayout.class);
        target.signUp_main = Utils.findRequiredViewAsType(source, R.id.signup_main, "field 'signUp_main'", RelativeLayout.class);
        target.main_register_layout = Utils.findRequiredViewAsType(source, R.id.main_register_layout, "field 'main_register_layout'", LinearLayout.class);
        target.txt_loginId = Utils.findRequiredViewAsType(source, R.id.loginId, "field 'txt_loginId'", TextView.class);
        target.go_login = Utils.findRequiredViewAsType(source, R.id.gologin, "field 'go_login'", ImageView.class);
        // A missing or mistyped view throws partway through, which leaves the fields after it
        // unset.
        target.progresDialog = Utils.findRequiredViewAsType(source, R.id.progress_dialog, "field 'progresDialog'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterUserActivity target = this.target;
        // Guards against unbinding twice; the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that any later call hits the guard above.
        this.target = null;

        target.firstname = null;
        target.lastname = null;
        target.parent_name = null;
        target.dob = null;
        target.usermail = null;
        target.useraddress = null;
        target.userpincode = null;
        target.usermob = null;
        target.edt_sponsorId = null;
        target.user_pas = null;
        target.statelistSpinner = null;
        target.citylistSpinner = null;
        target.sex = null;
        target.sponside = null;
        target.btnSignup = null;
        target.sponsor_name = null;
        target.success_layout = null;
        target.signUp_main = null;
        target.main_register_layout = null;
        target.txt_loginId = null;
        target.go_login = null;
        target.progresDialog = null;
    }
}
