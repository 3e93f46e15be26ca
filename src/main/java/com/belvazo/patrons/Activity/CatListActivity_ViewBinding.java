/*
 * Connects CatListActivity's toolbar and grid fields to their views, and clears them on unbind.
 * Lookups throw when an id is missing or has the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.belvazo.patrons.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class CatListActivity_ViewBinding implements Unbinder {
  private CatListActivity target;

  @UiThread
  public CatListActivity_ViewBinding(CatListActivity target) {
    // The decor view only holds these ids after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatListActivity_ViewBinding(CatListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_subCat = Utils.findRequiredViewAsType(source, R.id.rv_subCat, "field 'rv_subCat'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatListActivity target = this.target;
    // This guard makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_subCat = null;
  }
}
