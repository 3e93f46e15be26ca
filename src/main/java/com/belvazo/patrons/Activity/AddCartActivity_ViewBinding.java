/*
 * Connects AddCartActivity's annotated view fields to the views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it only works
 * after setContentView has run. Each lookup throws if the id is missing or the view has a
 * different type. unbind clears the stored target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class AddCartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is what the guard in unbind checks.
   */
  private AddCartActivity target;

  @UiThread
  public AddCartActivity_ViewBinding(AddCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCartActivity_ViewBinding(AddCartActivity target, View source) {
    this.target = target;

    // The quoted field name is the text ButterKnife puts in its exception message when this lookup
    // fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_cart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rv_cart'", RecyclerView.class);
    target.empty_cart = Utils.findRequiredViewAsType(source, R.id.empty_cart, "field 'empty_cart'", TextView.class);
    target.cart_detail = Utils.findRequiredViewAsType(source, R.id.cart_detail, "field 'cart_detail'", LinearLayout.class);
    target.item_count = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'item_count'", TextView.class);
    target.sub_total = Utils.findRequiredViewAsType(source, R.id.sub_total, "field 'sub_total'", TextView.class);
    target.tax_amount = Utils.findRequiredViewAsType(source, R.id.tax_amount, "field 'tax_amount'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    target.btn_checkout = Utils.findRequiredViewAsType(source, R.id.btn_checkout, "field 'btn_checkout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.rv_cart = null;
    target.empty_cart = null;
    target.cart_detail = null;
    target.item_count = null;
    target.sub_total = null;
    target.tax_amount = null;
    target.total_amount = null;
    target.btn_checkout = null;
  }
}
