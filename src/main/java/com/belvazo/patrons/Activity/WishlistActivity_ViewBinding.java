/*
 * Fills WishlistActivity's toolbar, wishlist list and empty-state text from the layout, and clears
 * them again on unbind. Either constructor looks the three views up at once by id, so the content
 * view must already be set. unbind may run only once.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class WishlistActivity_ViewBinding implements Unbinder {
  private WishlistActivity target;

  @UiThread
  public WishlistActivity_ViewBinding(WishlistActivity target) {
    // The single-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishlistActivity_ViewBinding(WishlistActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type. The quoted text names
    // the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_wishlist = Utils.findRequiredViewAsType(source, R.id.rv_wishlist, "field 'rv_wishlist'", RecyclerView.class);
    target.empty_wishlist = Utils.findRequiredViewAsType(source, R.id.empty_wishlist, "field 'empty_wishlist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishlistActivity target = this.target;
    // A second unbind is refused rather than silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_wishlist = null;
    target.empty_wishlist = null;
  }
}
