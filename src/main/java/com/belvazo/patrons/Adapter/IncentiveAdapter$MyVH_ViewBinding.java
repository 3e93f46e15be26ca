/*
 * Fills the ten TextView fields of an IncentiveAdapter.MyVH from its row view and nulls them in
 * unbind. Several fields are found by ids with other names: paid_pv by match_sv, level_inc by
 * bin_income, Dir_inc by dir_income, total_inc by total_income, handle_ch by handle_Charge and
 * net_inc by net_income. Renaming a field or an id therefore needs the other kept in step. Each
 * lookup throws if the id is missing or the view is not a TextView.
 */
package com.belvazo.patrons.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class IncentiveAdapter$MyVH_ViewBinding implements Unbinder {
  private IncentiveAdapter.MyVH target;

  @UiThread
  public IncentiveAdapter$MyVH_ViewBinding(IncentiveAdapter.MyVH target, View source) {
    this.target = target;

    target.payid = Utils.findRequiredViewAsType(source, R.id.payId, "field 'payid'", TextView.class);
    target.lpv = Utils.findRequiredViewAsType(source, R.id.lpv, "field 'lpv'", TextView.class);
    target.rpv = Utils.findRequiredViewAsType(source, R.id.rpv, "field 'rpv'", TextView.class);
    // The fourth field is read from the match_sv view, which IncentiveAdapter fills from
    // getMatch_sv.
    target.paid_pv = Utils.findRequiredViewAsType(source, R.id.match_sv, "field 'paid_pv'", TextView.class);
    target.level_inc = Utils.findRequiredViewAsType(source, R.id.bin_income, "field 'level_inc'", TextView.class);
    target.Dir_inc = Utils.findRequiredViewAsType(source, R.id.dir_income, "field 'Dir_inc'", TextView.class);
    target.total_inc = Utils.findRequiredViewAsType(source, R.id.total_income, "field 'total_inc'", TextView.class);
    target.tds = Utils.findRequiredViewAsType(source, R.id.tds, "field 'tds'", TextView.class);
    target.handle_ch = Utils.findRequiredViewAsType(source, R.id.handle_Charge, "field 'handle_ch'", TextView.class);
    target.net_inc = Utils.findRequiredViewAsType(source, R.id.net_income, "field 'net_inc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncentiveAdapter.MyVH target = this.target;
    // A second call to unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payid = null;
    target.lpv = null;
    target.rpv = null;
    target.paid_pv = null;
    target.level_inc = null;
    target.Dir_inc = null;
    target.total_inc = null;
    target.tds = null;
    target.handle_ch = null;
    target.net_inc = null;
  }
}
