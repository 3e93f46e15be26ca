/*
 * Fills the four view fields of an AchieverAdapter.MyAchieverAdapter holder from its row view
 * through ButterKnife, and nulls them in unbind. Each lookup throws if its id is absent from the
 * row layout or the view has another type. A holder therefore cannot be built against a layout
 * that lacks these views.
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

public class AchieverAdapter$MyAchieverAdapter_ViewBinding implements Unbinder {
  private AchieverAdapter.MyAchieverAdapter target;

  @UiThread
  public AchieverAdapter$MyAchieverAdapter_ViewBinding(AchieverAdapter.MyAchieverAdapter target,
      View source) {
    this.target = target;

    target.ac_designation = Utils.findRequiredViewAsType(source, R.id.ac_designation, "field 'ac_designation'", TextView.class);
    target.ac_state = Utils.findRequiredViewAsType(source, R.id.ac_state, "field 'ac_state'", TextView.class);
    target.ac_name = Utils.findRequiredViewAsType(source, R.id.ac_name, "field 'ac_name'", TextView.class);
    target.ac_image = Utils.findRequiredViewAsType(source, R.id.ac_image, "field 'ac_image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchieverAdapter.MyAchieverAdapter target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_designation = null;
    target.ac_state = null;
    target.ac_name = null;
    target.ac_image = null;
  }
}
