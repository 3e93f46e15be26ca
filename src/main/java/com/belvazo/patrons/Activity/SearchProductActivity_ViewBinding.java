/*
 * Fills SearchProductActivity's four bound views, looked up from the window's decor view by
 * default, and clears them on unbind. unbind may run once only; a second call throws
 * IllegalStateException.
 */
package com.belvazo.patrons.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.patrons.R;

public class SearchProductActivity_ViewBinding implements Unbinder {
    private SearchProductActivity target;

    @UiThread
    public SearchProductActivity_ViewBinding(SearchProductActivity target) {
        // The content view must already be set so that these ids exist under the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchProductActivity_ViewBinding(SearchProductActivity target, View source) {
        this.target = target;

        target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", LinearLayout.class);
        // Field search_view is bound from the layout id search_product.
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_product, "field 'search_view'", SearchView.class);
        target.productList = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'productList'", ListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchProductActivity target = this.target;
        // this.target is null only after an earlier unbind(), so this check stops a second one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeat call fails at the guard above.
        this.target = null;

        target.search_img = null;
        target.search_view = null;
        target.productList = null;
        target.toolbar = null;
    }
}
