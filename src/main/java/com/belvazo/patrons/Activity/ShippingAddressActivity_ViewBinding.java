/*
 * Binds ShippingAddressActivity's eleven views, using the window's decor view as the root by
 * default, and nulls the same eleven fields in unbind. The two steps must come in that order, and
 * unbind runs once only.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
    private ShippingAddressActivity target;

    @UiThread
    public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
        // Needs the activity's content view to be set already, or the required lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target, View source) {
        this.target = target;

        // Each lookup is independent, but a missing or mistyped view throws here and leaves the
        // later fields unset.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // name is bound as a TextView while the other input fields are EditText; the layout's
        // widget type must match the class argument.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mob_no = Utils.findRequiredViewAsType(source, R.id.mob_no, "field 'mob_no'", EditText.class);
        target.house_no = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'house_no'", EditText.class);
        target.street_detail = Utils.findRequiredViewAsType(source, R.id.street_detail, "field 'street_detail'", EditText.class);
        target.appart_name = Utils.findRequiredViewAsType(source, R.id.appart_name, "field 'appart_name'", EditText.class);
        target.landmark_detail = Utils.findRequiredViewAsType(source, R.id.landmark_detail, "field 'landmark_detail'", EditText.class);
        target.area_detail = Utils.findRequiredViewAsType(source, R.id.area_detail, "field 'area_detail'", EditText.class);
        target.city_name = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'city_name'", EditText.class);
        target.del_Pincode = Utils.findRequiredViewAsType(source, R.id.del_Pincode, "field 'del_Pincode'", EditText.class);
        // The button's click listener is attached in onCreate after binding, so this field must be
        // set before that runs.
        target.add_address = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'add_address'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShippingAddressActivity target = this.target;
        // this.target is null only after an earlier unbind(), so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeat call hits the guard.
        this.target = null;

        target.toolbar = null;
        target.name = null;
        target.mob_no = null;
        target.house_no = null;
        target.street_detail = null;
        target.appart_name = null;
        target.landmark_detail = null;
        target.area_detail = null;
        target.city_name = null;
        target.del_Pincode = null;
        target.add_address = null;
    }
}
