/*
 * Connects a sponsor-row holder to its five text views by id and releases them later. The
 * constructor fills the fields, and unbind clears them once, throwing on a repeated call.
 */
package com.belvazo.patrons.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class SponserListAdapter$MySL_ViewBinding implements Unbinder {
  private SponserListAdapter.MySL target;

  @UiThread
  public SponserListAdapter$MySL_ViewBinding(SponserListAdapter.MySL target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or its view is not a TextView.
    target.loginid = Utils.findRequiredViewAsType(source, R.id.clogin_id, "field 'loginid'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.cname, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.spidside, "field 'mobile'", TextView.class);
    target.joindate = Utils.findRequiredViewAsType(source, R.id.joingDetail, "field 'joindate'", TextView.class);
    target.serialno = Utils.findRequiredViewAsType(source, R.id.sno, "field 'serialno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the target field be nulled before the holder's views are cleared.
    SponserListAdapter.MySL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginid = null;
    target.name = null;
    target.mobile = null;
    target.joindate = null;
    target.serialno = null;
  }
}
