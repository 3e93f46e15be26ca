/*
 * Shows the rows of the local WishItem table, read with AddCartActivity.readItems, and shows an
 * empty message when there are none. It registers with EventBus in onCreate and unregisters in
 * onDestroy. Every Boolean event received in between rebuilds the list from the table.
 */
package com.belvazo.patrons.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.WishListAdapter;
import com.belvazo.patrons.Database.DatabaseHelper;
import com.belvazo.patrons.Model.ProductDetailModel;
import com.belvazo.patrons.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WishlistActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_wishlist)
    RecyclerView rv_wishlist;
    @BindView(R.id.empty_wishlist)
    TextView empty_wishlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the bus does not keep holding the destroyed
        // activity.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_wishlist.setLayoutManager(new LinearLayoutManager(this));
        loadWishlist();
    }

    private void loadWishlist() {
        // This shares the cart's reader, so WishItem must have the same columns, quantity
        // included, that readItems looks up.
        ArrayList<ProductDetailModel> wishList = AddCartActivity.readItems(DatabaseHelper.getInstance(this), "WishItem");
        // A new adapter replaces the old one on each load instead of updating it in place.
        rv_wishlist.setAdapter(new WishListAdapter(this, wishList));
        empty_wishlist.setVisibility(wishList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * WishListAdapter posts true after it removes a row.
     */
    @Subscribe
    public void onEventMainThread(Boolean value) {
        // The posted value is ignored; any Boolean triggers a full reload.
        loadWishlist();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, including the up arrow, is handled as Back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
