/*
 * Binds the see_order button into field button and the see_detail text into see_detail, using the
 * window's decor view as the root by default. unbind nulls both and runs once only.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class SuccessOrderActivity_ViewBinding implements Unbinder {
    private SuccessOrderActivity target;

    @UiThread
    public SuccessOrderActivity_ViewBinding(SuccessOrderActivity target) {
        // The content view must be set first so that both ids exist under the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessOrderActivity_ViewBinding(SuccessOrderActivity target, View source) {
        this.target = target;

        target.button = Utils.findRequiredViewAsType(source, R.id.see_order, "field 'button'", Button.class);
        target.see_detail = Utils.findRequiredViewAsType(source, R.id.see_detail, "field 'see_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessOrderActivity target = this.target;
        // this.target is null only after an earlier unbind(), so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
        target.see_detail = null;
    }
}
