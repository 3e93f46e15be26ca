/*
 * Binds PatronsDoc's four view fields by id, using the window's decor view by default. It also
 * clears those fields again on unbind.
 */
package com.belvazo.patrons.Utils;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class PatronsDoc_ViewBinding implements Unbinder {
  private PatronsDoc target;

  @UiThread
  public PatronsDoc_ViewBinding(PatronsDoc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatronsDoc_ViewBinding(PatronsDoc target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or has the wrong type,
    // naming the field in the message.
    target.wv = Utils.findRequiredViewAsType(source, R.id.doc_url, "field 'wv'", WebView.class);
    target.docViewer = Utils.findRequiredViewAsType(source, R.id.drpl_load, "field 'docViewer'", WebView.class);
    target.progresBar = Utils.findRequiredViewAsType(source, R.id.progress_doc, "field 'progresBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatronsDoc target = this.target;
    // A second unbind call throws, because the target reference was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.docViewer = null;
    target.progresBar = null;
    target.toolbar = null;
  }
}
