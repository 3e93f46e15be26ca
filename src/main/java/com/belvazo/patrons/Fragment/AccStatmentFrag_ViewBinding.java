/*
 * Attaches AccStatmentFrag's recycler view from a given root view and detaches it on unbind. There
 * is no window-based constructor, so the caller passes the fragment's inflated view.
 */
package com.belvazo.patrons.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class AccStatmentFrag_ViewBinding implements Unbinder {
  private AccStatmentFrag target;

  @UiThread
  public AccStatmentFrag_ViewBinding(AccStatmentFrag target, View source) {
    this.target = target;

    // The field is filled from the acc_statment id, not from an id matching its name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.acc_statment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccStatmentFrag target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
