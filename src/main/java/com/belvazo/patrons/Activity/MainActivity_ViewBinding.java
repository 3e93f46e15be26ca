/*
 * Connects MainActivity's toolbar and three tab labels to their views, and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so it needs setContentView first.
 * Each lookup throws when the id is missing or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The tab fields are the views whose clicks onClick switches on by id.
    target.navHome = Utils.findRequiredViewAsType(source, R.id.nav_home, "field 'navHome'", TextView.class);
    target.navCategory = Utils.findRequiredViewAsType(source, R.id.nav_category, "field 'navCategory'", TextView.class);
    target.navAccount = Utils.findRequiredViewAsType(source, R.id.nav_account, "field 'navAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the guard above reject any repeat unbind.
    this.target = null;

    target.toolbar = null;
    target.navHome = null;
    target.navCategory = null;
    target.navAccount = null;
  }
}
