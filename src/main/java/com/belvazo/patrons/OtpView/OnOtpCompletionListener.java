/*
 * Callback contract that receives a completed one-time code as text.
 */
package com.belvazo.patrons.OtpView;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
