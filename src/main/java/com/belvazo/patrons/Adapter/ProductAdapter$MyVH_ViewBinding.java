/*
 * Connects one product-row holder to the views of its row layout and lets them be released again.
 * The constructor looks up each view by id and stores it in the matching holder field. unbind then
 * clears the stored holder and every one of those fields, so the two calls pair up once each, in
 * that order.
 */
package com.belvazo.patrons.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.R;

public class ProductAdapter$MyVH_ViewBinding implements Unbinder {
  private ProductAdapter.MyVH target;

  @UiThread
  public ProductAdapter$MyVH_ViewBinding(ProductAdapter.MyVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or its view has another
    // type; the quoted text names the field in that error.
    target.pname = Utils.findRequiredViewAsType(source, R.id.p_name, "field 'pname'", TextView.class);
    target.pprice = Utils.findRequiredViewAsType(source, R.id.p_price, "field 'pprice'", TextView.class);
    target.pmrp = Utils.findRequiredViewAsType(source, R.id.p_mrp, "field 'pmrp'", TextView.class);
    target.pImg = Utils.findRequiredViewAsType(source, R.id.p_image, "field 'pImg'", ImageView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.lottieLoader = Utils.findRequiredViewAsType(source, R.id.lottie_loader, "field 'lottieLoader'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.MyVH target = this.target;
    // A second call fails here instead of doing nothing, because the target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pname = null;
    target.pprice = null;
    target.pmrp = null;
    target.pImg = null;
    target.priceLayout = null;
    target.lottieLoader = null;
  }
}
