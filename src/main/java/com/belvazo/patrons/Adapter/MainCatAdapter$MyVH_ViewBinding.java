/*
 * Fills circleImageView and catName of a MainCatAdapter.MyVH by the mainCatImg and mainCatName ids
 * and nulls both in unbind. A lookup throws if its view is missing or has another type. A second
 * unbind throws because target is already null.
 */
package com.belvazo.patrons.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainCatAdapter$MyVH_ViewBinding implements Unbinder {
  private MainCatAdapter.MyVH target;

  @UiThread
  public MainCatAdapter$MyVH_ViewBinding(MainCatAdapter.MyVH target, View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.mainCatImg, "field 'circleImageView'", CircleImageView.class);
    target.catName = Utils.findRequiredViewAsType(source, R.id.mainCatName, "field 'catName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCatAdapter.MyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.catName = null;
  }
}
