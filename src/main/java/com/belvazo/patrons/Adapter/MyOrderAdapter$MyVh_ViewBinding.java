/*
 * Binds the order row holder's seven view fields to the views found by id in the row, checking
 * that each is present and of the field's type, and releases them on unbind. unbind may run once,
 * because the target reference doubles as the marker that the binding is still live.
 */
package com.belvazo.patrons.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class MyOrderAdapter$MyVh_ViewBinding implements Unbinder {
  private MyOrderAdapter.MyVh target;

  @UiThread
  public MyOrderAdapter$MyVh_ViewBinding(MyOrderAdapter.MyVh target, View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // A view of a different class under order_row fails the type check here rather than at first
    // use.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.order_row, "field 'rowView'", LinearLayout.class);
    target.otp_layout = Utils.findRequiredViewAsType(source, R.id.otp_layout, "field 'otp_layout'", LinearLayout.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.MyVh target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.date = null;
    target.order_no = null;
    target.amount = null;
    target.rowView = null;
    target.otp_layout = null;
    target.otp = null;
  }
}
