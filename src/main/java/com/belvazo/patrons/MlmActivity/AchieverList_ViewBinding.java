/*
 * Looks up AchieverList's toolbar and achiever list by id when constructed, and nulls both on
 * unbind so the activity stops holding views once unbound. The lookups happen immediately, so
 * setContentView must come first.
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

public class AchieverList_ViewBinding implements Unbinder {
  private AchieverList target;

  @UiThread
  public AchieverList_ViewBinding(AchieverList target) {
    // Uses the decor view, which contains the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchieverList_ViewBinding(AchieverList target, View source) {
    this.target = target;

    // Fails at once if either id is absent or belongs to a view of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_achiever = Utils.findRequiredViewAsType(source, R.id.rv_achiever, "field 'rv_achiever'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchieverList target = this.target;
    // Throws when called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_achiever = null;
  }
}
