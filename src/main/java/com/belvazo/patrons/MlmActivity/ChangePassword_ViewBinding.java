/*
 * Binds the eight views ChangePassword uses to its fields, and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks each id
 * up under the given root and fails if a view is absent or has the wrong type. unbind nulls every
 * field and may run only once.
 */
package com.belvazo.patrons.MlmActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target) {
    // Delegates using the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.goToMain = Utils.findRequiredViewAsType(source, R.id.gotomain, "field 'goToMain'", Button.class);
    target.edt_oldPass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'edt_oldPass'", EditText.class);
    target.edt_newPass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'edt_newPass'", EditText.class);
    target.edt_confPass = Utils.findRequiredViewAsType(source, R.id.conf_pass, "field 'edt_confPass'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_changePass, "field 'button'", Button.class);
    target.passlayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passlayout'", RelativeLayout.class);
    target.successlayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'successlayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassword target = this.target;
    // The target field doubles as the bound flag: the first unbind sets it to null, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToMain = null;
    target.edt_oldPass = null;
    target.edt_newPass = null;
    target.edt_confPass = null;
    target.button = null;
    target.passlayout = null;
    target.successlayout = null;
    target.toolbar = null;
  }
}
