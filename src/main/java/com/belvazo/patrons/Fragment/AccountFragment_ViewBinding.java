/*
 * Connects AccountFragment's annotated fields to the views of its inflated layout, as the binding
 * ButterKnife.bind uses for that fragment. The constructor assigns all fourteen fields once, and
 * unbind sets them all to null, after which the fragment must not touch them until it is bound
 * again.
 */
package com.belvazo.patrons.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class; the
   * quoted field name only labels that error.
   */
  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.u_name, "field 'username'", TextView.class);
    target.userRank = Utils.findRequiredViewAsType(source, R.id.u_mail, "field 'userRank'", TextView.class);
    target.usersponsor = Utils.findRequiredViewAsType(source, R.id.u_sponsor, "field 'usersponsor'", TextView.class);
    target.usermob = Utils.findRequiredViewAsType(source, R.id.u_mob, "field 'usermob'", TextView.class);
    target.showOrder = Utils.findRequiredViewAsType(source, R.id.show_order, "field 'showOrder'", TextView.class);
    target.showWishlist = Utils.findRequiredViewAsType(source, R.id.show_wishlist, "field 'showWishlist'", TextView.class);
    target.showPayoutReport = Utils.findRequiredViewAsType(source, R.id.show_accStatment, "field 'showPayoutReport'", TextView.class);
    target.showChangePassword = Utils.findRequiredViewAsType(source, R.id.show_downline, "field 'showChangePassword'", TextView.class);
    target.showDirects = Utils.findRequiredViewAsType(source, R.id.show_directs, "field 'showDirects'", TextView.class);
    target.addMember = Utils.findRequiredViewAsType(source, R.id.add_member, "field 'addMember'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.s_id, "field 'cardView'", CardView.class);
    target.profile_layout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profile_layout'", RelativeLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_dialog, "field 'progress_bar'", LinearLayout.class);
    target.expire_date = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'expire_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets the method clear this.target before nulling the fields,
    // so a second unbind fails at once with the already-cleared error.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the view tree bound in the constructor.
    target.username = null;
    target.userRank = null;
    target.usersponsor = null;
    target.usermob = null;
    target.showOrder = null;
    target.showWishlist = null;
    target.showPayoutReport = null;
    target.showChangePassword = null;
    target.showDirects = null;
    target.addMember = null;
    target.cardView = null;
    target.profile_layout = null;
    target.progress_bar = null;
    target.expire_date = null;
  }
}
