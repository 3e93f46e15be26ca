/*
 * Fills cat_img, cat_name and loader of a CategoryAdapter.MyVH from its row view and nulls them in
 * unbind. The loader field is looked up by the lottie_loader id, so the field name and the id
 * differ. Each lookup throws if the view is missing or has another type.
 */
package com.belvazo.patrons.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.R;

public class CategoryAdapter$MyVH_ViewBinding implements Unbinder {
  private CategoryAdapter.MyVH target;

  @UiThread
  public CategoryAdapter$MyVH_ViewBinding(CategoryAdapter.MyVH target, View source) {
    this.target = target;

    target.cat_img = Utils.findRequiredViewAsType(source, R.id.cat_img, "field 'cat_img'", ImageView.class);
    target.cat_name = Utils.findRequiredViewAsType(source, R.id.cat_name, "field 'cat_name'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.lottie_loader, "field 'loader'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.MyVH target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cat_img = null;
    target.cat_name = null;
    target.loader = null;
  }
}
