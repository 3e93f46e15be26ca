/*
 * Shows the cart stored in the local CartItem table, adds up its units and prices, and passes the
 * list and totals to ShippingAddressActivity at checkout. loadCart reads the rows through
 * readItems, recomputes cartList, qty and subAmt, and redraws the list and summary. It runs once
 * in onCreate and again on every Boolean event received while the activity is registered with
 * EventBus. The checkout listener reads those three fields when it is clicked, so it sends the
 * totals from the latest load. WishlistActivity reuses the static readItems for its own table.
 */
package com.belvazo.patrons.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.MyCartAdapter;
import com.belvazo.patrons.Database.DatabaseHelper;
import com.belvazo.patrons.Model.ProductDetailModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddCartActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_cart)
    RecyclerView rv_cart;
    @BindView(R.id.empty_cart)
    TextView empty_cart;
    @BindView(R.id.cart_detail)
    LinearLayout cart_detail;
    @BindView(R.id.item_count)
    TextView item_count;
    @BindView(R.id.sub_total)
    TextView sub_total;
    @BindView(R.id.tax_amount)
    TextView tax_amount;
    @BindView(R.id.total_amount)
    TextView total_amount;
    @BindView(R.id.btn_checkout)
    Button btn_checkout;

    /**
     * These fields are written by loadCart and read by the checkout listener: the rows, the total
     * units across them, and the price sum as a two-decimal string.
     */
    ArrayList<ProductDetailModel> cartList;
    int qty;
    String subAmt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cart);
        ButterKnife.bind(this);
        // This is paired with the unregister in onDestroy, because the bus keeps a reference to
        // each registered subscriber until it is unregistered.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_cart.setLayoutManager(new LinearLayoutManager(this));
        // The views must be bound and rv_cart must already have its layout manager, so this call
        // comes after both.
        loadCart();
        btn_checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCartActivity.this, ShippingAddressActivity.class);
                intent.putExtra(Constant.CART_LIST, cartList);
                intent.putExtra(Constant.Sub_AMT, subAmt);
                // Tax is fixed at zero, so the total sent equals the subtotal, which matches the
                // summary drawn in loadCart.
                intent.putExtra(Constant.TAX_AMT, "0");
                intent.putExtra(Constant.P_QTY, String.valueOf(qty));
                intent.putExtra(Constant.TOTAL_AMT, subAmt);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the rows of CartItem or WishItem, quantity included.
     */
    static ArrayList<ProductDetailModel> readItems(DatabaseHelper databaseHelper, String tablename) {
        // Opens the helper, then maps each cursor row onto a ProductDetailModel by column name. A
        // null cursor gives an empty list. The method is static and package-visible so
        // WishlistActivity can read WishItem through it.
        ArrayList<ProductDetailModel> list = new ArrayList<>();
        databaseHelper.open();
        Cursor cursor = databaseHelper.getAllValues(tablename);
        if (cursor != null) {
            // The do-while reads the row the cursor is on before it calls moveToNext, so the
            // cursor must arrive already positioned on its first row.
            do {
                ProductDetailModel model = new ProductDetailModel();
                model.setpId(cursor.getString(cursor.getColumnIndex("productId")));
                model.setpName(cursor.getString(cursor.getColumnIndex("pName")));
                model.setpCode(cursor.getString(cursor.getColumnIndex("product_code")));
                model.setpPrice(cursor.getString(cursor.getColumnIndex("price")));
                model.setpMrp(cursor.getString(cursor.getColumnIndex("mrp_price")));
                model.setSize(cursor.getString(cursor.getColumnIndex("size")));
                model.setpImgUrl(cursor.getString(cursor.getColumnIndex("product_image_url")));
                model.setQuantity(cursor.getInt(cursor.getColumnIndex("quantity")));
                list.add(model);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return list;
    }

    /**
     * Rebuilds everything from the table instead of patching the old list, so the first load and
     * every later refresh take the same path. Example: rows priced "150.5" with quantity 2 and
     * "99" with quantity 1 give qty 3 and amount 301.0 + 99.0 = 400.0, shown as 400.00.
     */
    private void loadCart() {
        cartList = readItems(DatabaseHelper.getInstance(this), "CartItem");
        // Reset before summing, because loadCart runs again after each cart change and would
        // otherwise add onto the previous total.
        qty = 0;
        double amount = 0;
        for (ProductDetailModel model : cartList) {
            qty += model.getQuantity();
            // Each stored price must parse as a double. The line total is unit price times
            // quantity.
            amount += Double.parseDouble(model.getpPrice()) * model.getQuantity();
        }
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so the string
        // sent at checkout always has the same format.
        subAmt = String.format(Locale.US, "%.2f", amount);
        rv_cart.setAdapter(new MyCartAdapter(this, cartList));
        // Exactly one of the empty message and the summary block is visible at a time.
        empty_cart.setVisibility(cartList.isEmpty() ? View.VISIBLE : View.GONE);
        cart_detail.setVisibility(cartList.isEmpty() ? View.GONE : View.VISIBLE);
        item_count.setText("Items : " + qty);
        sub_total.setText("Subtotal : \u20B9" + subAmt);
        tax_amount.setText("Tax : \u20B90");
        total_amount.setText("Total : \u20B9" + subAmt);
    }

    /**
     * MyCartAdapter posts true after each change it writes to CartItem.
     */
    @Subscribe
    public void onEventMainThread(Boolean value) {
        // The posted value is ignored; any Boolean reloads the whole cart.
        loadCart();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, including the up arrow enabled in onCreate, is handled as Back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
