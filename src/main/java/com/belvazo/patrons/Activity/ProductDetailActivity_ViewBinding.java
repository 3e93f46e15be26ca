/*
 * Looks up by id each view the activity declares, stores it in the matching field, and clears
 * those fields again in unbind. The one-argument constructor searches from the activity window's
 * decor view, and the two-argument one takes any root. Each lookup fails at once, with an error
 * naming the field, if the id is absent or the view has another type, so the layout and the
 * activity's fields must change together. After unbind, target is null and a second call throws.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses that to detect a repeated call.
   */
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The decor view is the window's top view, so every view placed by setContentView lies under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails, and the class
    // argument is the type the found view is cast to.
    target.product_name = Utils.findRequiredViewAsType(source, R.id.p_name, "field 'product_name'", TextView.class);
    target.p_code = Utils.findRequiredViewAsType(source, R.id.p_code, "field 'p_code'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.p_brand, "field 'brand'", TextView.class);
    target.about_product = Utils.findRequiredViewAsType(source, R.id.about_p, "field 'about_product'", TextView.class);
    target.tab_info = Utils.findRequiredViewAsType(source, R.id.p_info, "field 'tab_info'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.p_price, "field 'price'", TextView.class);
    target.mrp = Utils.findRequiredViewAsType(source, R.id.p_mrp, "field 'mrp'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.p_specification, "field 'specification'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.p_description, "field 'description'", TextView.class);
    target.tab_desc = Utils.findRequiredViewAsType(source, R.id.p_desc, "field 'tab_desc'", TextView.class);
    target.tab_spec = Utils.findRequiredViewAsType(source, R.id.p_spec, "field 'tab_spec'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.p_stock, "field 'stock'", TextView.class);
    target.add_fav = Utils.findRequiredViewAsType(source, R.id.p_wishlist, "field 'add_fav'", ImageView.class);
    target.add_cart = Utils.findRequiredViewAsType(source, R.id.p_cart, "field 'add_cart'", TextView.class);
    target.p_img = Utils.findRequiredViewAsType(source, R.id.p_image, "field 'p_img'", ImageView.class);
    target.p_size = Utils.findRequiredViewAsType(source, R.id.p_size, "field 'p_size'", TextView.class);
    target.showP_info = Utils.findRequiredViewAsType(source, R.id.show_pInfo, "field 'showP_info'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.lottie_loader, "field 'loader'", LottieAnimationView.class);
    target.progress_dialog = Utils.findRequiredViewAsType(source, R.id.progress_dialog, "field 'progress_dialog'", CardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_pDetail, "field 'scrollView'", ScrollView.class);
    target.btm_layout = Utils.findRequiredViewAsType(source, R.id.btm_layout, "field 'btm_layout'", LinearLayout.class);
    target.badgeCart = Utils.findRequiredViewAsType(source, R.id.badge_cart, "field 'badgeCart'", TextView.class);
    target.badgelayout = Utils.findRequiredViewAsType(source, R.id.badgelayout, "field 'badgelayout'", RelativeLayout.class);
    target.badgeWishlist = Utils.findRequiredViewAsType(source, R.id.badge_wishlist, "field 'badgeWishlist'", TextView.class);
    target.wishlistLayout = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'wishlistLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sizeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_size, "field 'sizeSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above instead of running
    // again.
    this.target = null;

    // Nulling the fields lets the views be reclaimed even while the activity object is still
    // referenced.
    target.product_name = null;
    target.p_code = null;
    target.brand = null;
    target.about_product = null;
    target.tab_info = null;
    target.price = null;
    target.mrp = null;
    target.specification = null;
    target.description = null;
    target.tab_desc = null;
    target.tab_spec = null;
    target.stock = null;
    target.add_fav = null;
    target.add_cart = null;
    target.p_img = null;
    target.p_size = null;
    target.showP_info = null;
    target.loader = null;
    target.progress_dialog = null;
    target.scrollView = null;
    target.btm_layout = null;
    target.badgeCart = null;
    target.badgelayout = null;
    target.badgeWishlist = null;
    target.wishlistLayout = null;
    target.toolbar = null;
    target.sizeSpinner = null;
  }
}
