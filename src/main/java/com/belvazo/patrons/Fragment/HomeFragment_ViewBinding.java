/*
 * Wires HomeFragment's seven view fields to their views in the inflated home layout by resource
 * id, and nulls all of them again in unbind. Several field names differ from their ids, so edits
 * to the layout or the fragment must keep both sides matching.
 */
package com.belvazo.patrons.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has another type; note the id
    // to field mapping rv_Catlist to rv_Main, rv_cat1 to rv_product and img1 to imageView.
    target.slide_pager = Utils.findRequiredViewAsType(source, R.id.slide_pager, "field 'slide_pager'", ViewPager.class);
    target.rv_Main = Utils.findRequiredViewAsType(source, R.id.rv_Catlist, "field 'rv_Main'", RecyclerView.class);
    target.catView = Utils.findRequiredViewAsType(source, R.id.cat_view, "field 'catView'", TextView.class);
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_cat1, "field 'rv_product'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img1, "field 'imageView'", ImageView.class);
    // Here progress_dialog must be a LinearLayout, while CategoryFragment binds an id of the same
    // name as a CardView; each fragment's own layout decides the type.
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progress_dialog, "field 'progressDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment no longer holds these views.
    target.slide_pager = null;
    target.rv_Main = null;
    target.catView = null;
    target.rv_product = null;
    target.mainLayout = null;
    target.imageView = null;
    target.progressDialog = null;
  }
}
