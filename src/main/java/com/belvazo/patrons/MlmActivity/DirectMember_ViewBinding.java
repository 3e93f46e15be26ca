/*
 * Looks up DirectMember's list, toolbar and progress card by id, stores them in its fields, and
 * clears them on unbind. The single-argument constructor uses the activity's decor view as the
 * root. Each lookup fails if the view is missing or has another type.
 */
package com.belvazo.patrons.MlmActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class DirectMember_ViewBinding implements Unbinder {
  private DirectMember target;

  @UiThread
  public DirectMember_ViewBinding(DirectMember target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectMember_ViewBinding(DirectMember target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_directMember, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.progress_dialog, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectMember target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.cardView = null;
  }
}
