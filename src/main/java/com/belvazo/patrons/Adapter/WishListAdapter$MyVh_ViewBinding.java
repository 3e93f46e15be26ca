/*
 * Connects a wish-list row holder to the ten views of the cart-style row layout and releases them
 * later. The constructor resolves each view by id into the holder's field. unbind nulls the stored
 * holder and every field, and a second call throws.
 */
package com.belvazo.patrons.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.R;

public class WishListAdapter$MyVh_ViewBinding implements Unbinder {
  private WishListAdapter.MyVh target;

  @UiThread
  public WishListAdapter$MyVh_ViewBinding(WishListAdapter.MyVh target, View source) {
    this.target = target;

    // Field names and ids differ in places, for example mrp_price comes from cart_mrp_price and
    // deleteFromWishList from edit_cart_product. Renaming an id in the layout needs the same
    // change here and in the holder's annotation.
    target.cart_product_name = Utils.findRequiredViewAsType(source, R.id.cart_product_name, "field 'cart_product_name'", TextView.class);
    target.mrp_price = Utils.findRequiredViewAsType(source, R.id.cart_mrp_price, "field 'mrp_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.cart_price, "field 'price'", TextView.class);
    target.product_code = Utils.findRequiredViewAsType(source, R.id.cart_product_code, "field 'product_code'", TextView.class);
    // The id is P_size with an upper-case P; it must match the layout exactly.
    target.p_size = Utils.findRequiredViewAsType(source, R.id.P_size, "field 'p_size'", TextView.class);
    target.productPhoto = Utils.findRequiredViewAsType(source, R.id.cart_img_url, "field 'productPhoto'", ImageView.class);
    target.qty_layout = Utils.findRequiredViewAsType(source, R.id.add_qty_layout, "field 'qty_layout'", LinearLayout.class);
    // Each lookup throws when the id is missing or its view is not of the requested class, so the
    // row layout has to contain all ten views.
    target.deleteFromWishList = Utils.findRequiredViewAsType(source, R.id.edit_cart_product, "field 'deleteFromWishList'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.cart_loader, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListAdapter.MyVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.cart_product_name = null;
    target.mrp_price = null;
    target.price = null;
    target.product_code = null;
    target.p_size = null;
    target.productPhoto = null;
    target.qty_layout = null;
    target.deleteFromWishList = null;
    target.lottieAnimationView = null;
    target.cardView = null;
  }
}
