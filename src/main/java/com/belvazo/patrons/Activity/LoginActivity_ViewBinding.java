/*
 * Connects LoginActivity's toolbar, id field, login button and guest link to their views, and
 * clears them on unbind. The one-argument form searches the decor view, so it needs setContentView
 * to have run. A missing or mistyped view throws, and a second unbind throws
 * IllegalStateException.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field name edt_loginId differs from its id edt_login_id; the quoted text names the
    // field.
    target.edt_loginId = Utils.findRequiredViewAsType(source, R.id.edt_login_id, "field 'edt_loginId'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.continue_guest = Utils.findRequiredViewAsType(source, R.id.continue_guest, "field 'continue_guest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    target.toolbar = null;
    target.edt_loginId = null;
    target.btn_login = null;
    target.continue_guest = null;
  }
}
