/*
 * Text field that reports its text to a listener each time a change leaves exactly six characters.
 */
package com.belvazo.patrons.OtpView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        this.onOtpCompletionListener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Any change that ends at length 6 fires, so editing one digit of a full code fires again.
        // Five or seven characters never fire, and with no listener set nothing happens.
        if (onOtpCompletionListener != null && text.length() == 6) {
            onOtpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
