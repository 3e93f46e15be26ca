/*
 * Connects CategoryFragment's two view fields to the views with ids expand_cat and progress_dialog
 * inside the inflated layout, and clears both fields again in unbind.
 */
package com.belvazo.patrons.Fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.expListView = Utils.findRequiredViewAsType(source, R.id.expand_cat, "field 'expListView'", ExpandableListView.class);
    target.progress_dialog = Utils.findRequiredViewAsType(source, R.id.progress_dialog, "field 'progress_dialog'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expListView = null;
    target.progress_dialog = null;
  }
}
