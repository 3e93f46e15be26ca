/*
 * Wires each annotated view field of the activity to the view with the matching id and clears
 * those fields again on unbind. findRequiredViewAsType throws an exception naming the field when a
 * view is missing or has the wrong type.
 */
package com.belvazo.patrons;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.OtpView.OtpView;

public class VerifyMobileOtp_ViewBinding implements Unbinder {
  private VerifyMobileOtp target;

  @UiThread
  public VerifyMobileOtp_ViewBinding(VerifyMobileOtp target) {
    // Searches the whole window decor view, so setContentView must already have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyMobileOtp_ViewBinding(VerifyMobileOtp target, View source) {
    this.target = target;

    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpView.class);
    target.customer_mob = Utils.findRequiredViewAsType(source, R.id.result, "field 'customer_mob'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", LottieAnimationView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", LottieAnimationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.continue_login, "field 'btn_login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyMobileOtp target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpView = null;
    target.customer_mob = null;
    target.loader = null;
    target.success = null;
    target.toolbar = null;
    target.btn_login = null;
  }
}
