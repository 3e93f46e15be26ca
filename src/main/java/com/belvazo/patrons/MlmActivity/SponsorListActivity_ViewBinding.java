/*
 * Binds SponsorListActivity's toolbar and list at construction and clears them on unbind, so the
 * activity keeps no views afterwards. The lookups are immediate, so setContentView must come
 * first, and unbind may run only once.
 */
package com.belvazo.patrons.MlmActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class SponsorListActivity_ViewBinding implements Unbinder {
  private SponsorListActivity target;

  @UiThread
  public SponsorListActivity_ViewBinding(SponsorListActivity target) {
    // Searches the decor view, which holds the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SponsorListActivity_ViewBinding(SponsorListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The recyclerView field is filled from the rv_downline id, not from an id named after the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_downline, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsorListActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
