/*
 * Assigns PaymentOptionActivity's annotated view fields from views found by layout id under a
 * source view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source. findRequiredViewAsType fails when an id is absent or has the
 * wrong type, and its description string names the field that failed.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class PaymentOptionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PaymentOptionActivity target;

  @UiThread
  public PaymentOptionActivity_ViewBinding(PaymentOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOptionActivity_ViewBinding(PaymentOptionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field names do not always match the ids: itemCount is bound to cart_subtotal,
    // dialog_text to p_text and check_dialog to exit_dialog.
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.cart_subtotal, "field 'itemCount'", TextView.class);
    target.taxAmount = Utils.findRequiredViewAsType(source, R.id.tax_amount, "field 'taxAmount'", TextView.class);
    target.cart_total = Utils.findRequiredViewAsType(source, R.id.cart_total, "field 'cart_total'", TextView.class);
    target.franchise_id = Utils.findRequiredViewAsType(source, R.id.franchise_id, "field 'franchise_id'", Spinner.class);
    target.f_detail_layout = Utils.findRequiredViewAsType(source, R.id.f_detail, "field 'f_detail_layout'", CardView.class);
    target.franchise_mail = Utils.findRequiredViewAsType(source, R.id.f_mail, "field 'franchise_mail'", TextView.class);
    target.franchise_mob = Utils.findRequiredViewAsType(source, R.id.f_mob, "field 'franchise_mob'", TextView.class);
    target.franchise_add = Utils.findRequiredViewAsType(source, R.id.f_address, "field 'franchise_add'", TextView.class);
    target.btn_checkout = Utils.findRequiredViewAsType(source, R.id.btn_checkout, "field 'btn_checkout'", Button.class);
    target.dialog_text = Utils.findRequiredViewAsType(source, R.id.p_text, "field 'dialog_text'", TextView.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.sub_total, "field 'subtotal'", TextView.class);
    target.check_dialog = Utils.findRequiredViewAsType(source, R.id.exit_dialog, "field 'check_dialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOptionActivity target = this.target;
    // Only one unbind per instance is allowed, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above already trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.itemCount = null;
    target.taxAmount = null;
    target.cart_total = null;
    target.franchise_id = null;
    target.f_detail_layout = null;
    target.franchise_mail = null;
    target.franchise_mob = null;
    target.franchise_add = null;
    target.btn_checkout = null;
    target.dialog_text = null;
    target.subtotal = null;
    target.check_dialog = null;
  }
}
