/*
 * Binds the date and text fields of a news row holder to views looked up by id, failing at once if
 * either is missing or not a TextView, and nulls both on unbind, which throws if called a second
 * time.
 */
package com.belvazo.patrons.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class NewsAdapter$MyNews_ViewBinding implements Unbinder {
  private NewsAdapter.MyNews target;

  @UiThread
  public NewsAdapter$MyNews_ViewBinding(NewsAdapter.MyNews target, View source) {
    this.target = target;

    target.news_date = Utils.findRequiredViewAsType(source, R.id.news_Date, "field 'news_date'", TextView.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news_text, "field 'news'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.MyNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_date = null;
    target.news = null;
  }
}
