/*
 * Wires each view field of a cart row holder to the view with the matching id inside the row, then
 * clears those references on request. The constructor looks up every id with
 * Utils.findRequiredViewAsType and checks it against the field's type, so a layout that lacks an
 * id or holds a different view class fails at binding time rather than at first use. unbind may
 * run once: it detaches the holder and nulls every field the constructor set.
 */
package com.belvazo.patrons.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.R;

public class MyCartAdapter$MyVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are assigned; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyCartAdapter.MyVH target;

  @UiThread
  public MyCartAdapter$MyVH_ViewBinding(MyCartAdapter.MyVH target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view is not
    // of the requested class.
    target.cart_product_name = Utils.findRequiredViewAsType(source, R.id.cart_product_name, "field 'cart_product_name'", TextView.class);
    target.mrp_price = Utils.findRequiredViewAsType(source, R.id.cart_mrp_price, "field 'mrp_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.cart_price, "field 'price'", TextView.class);
    target.product_code = Utils.findRequiredViewAsType(source, R.id.cart_product_code, "field 'product_code'", TextView.class);
    target.p_size = Utils.findRequiredViewAsType(source, R.id.P_size, "field 'p_size'", TextView.class);
    target.productPhoto = Utils.findRequiredViewAsType(source, R.id.cart_img_url, "field 'productPhoto'", ImageView.class);
    target.qnt = Utils.findRequiredViewAsType(source, R.id.qnt, "field 'qnt'", TextView.class);
    target.add_qnt = Utils.findRequiredViewAsType(source, R.id.add_qnt, "field 'add_qnt'", Button.class);
    target.sub_qnt = Utils.findRequiredViewAsType(source, R.id.sub_qnt, "field 'sub_qnt'", Button.class);
    target.deleteFromCart = Utils.findRequiredViewAsType(source, R.id.edit_cart_product, "field 'deleteFromCart'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.cart_loader, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCartAdapter.MyVH target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder stops holding the holder even though the fields are
    // nulled through the local copy.
    this.target = null;

    target.cart_product_name = null;
    target.mrp_price = null;
    target.price = null;
    target.product_code = null;
    target.p_size = null;
    target.productPhoto = null;
    target.qnt = null;
    target.add_qnt = null;
    target.sub_qnt = null;
    target.deleteFromCart = null;
    target.lottieAnimationView = null;
  }
}
