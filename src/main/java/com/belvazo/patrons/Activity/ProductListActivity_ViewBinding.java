/*
 * Connects ProductListActivity's view fields to the views of its layout in the ButterKnife
 * pattern. The constructor looks each view up by id and assigns it, and unbind clears the fields
 * again. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view is not of the given class; the quoted text names the field in that message.
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_Catlist, "field 'rv_product'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progress_dialog, "field 'progressDialog'", CardView.class);
    target.badgelayout = Utils.findRequiredViewAsType(source, R.id.badgelayout, "field 'badgelayout'", RelativeLayout.class);
    target.no_product = Utils.findRequiredViewAsType(source, R.id.img_noProduct, "field 'no_product'", ImageView.class);
    target.plistname = Utils.findRequiredViewAsType(source, R.id.plistname, "field 'plistname'", TextView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_product = null;
    target.toolbar = null;
    target.progressDialog = null;
    target.badgelayout = null;
    target.no_product = null;
    target.plistname = null;
    target.filter = null;
  }
}
