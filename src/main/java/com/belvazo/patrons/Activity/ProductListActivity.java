/*
 * Loads the products of one category from a web service and shows them in a single-column
 * RecyclerView, with a popup menu that re-sorts them by name or by price. onCreate binds the
 * views, then loadView reads the category id and title from the launching intent and builds the
 * popup, and only then does getProductsList send the request, because the URL needs that id.
 * Parsed products go into productlist, which the adapter and all three sort methods share, so
 * sorting it in place and notifying the adapter redraws the list in the new order.
 */
package com.belvazo.patrons.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.ProductAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.ProductModel;
import com.belvazo.patrons.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.rv_Catlist)
    RecyclerView rv_product;
    /**
     * Filled from the product response and handed to the adapter as is, so the sort methods
     * reorder the very list the adapter draws from.
     */
    ArrayList<ProductModel> productlist;
    /**
     * Stays null until a response with a product array arrives; the sort methods check for that
     * before notifying it.
     */
    ProductAdapter productAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_dialog)
    CardView progressDialog;
    @BindView(R.id.badgelayout)
    RelativeLayout badgelayout;
    @BindView(R.id.img_noProduct)
    ImageView no_product;
    /**
     * Category id and title from the intent extras "pId" and "pname"; pId is appended to the
     * request URL.
     */
    String pId, pname;
    @BindView(R.id.plistname)
    TextView plistname;
    @BindView(R.id.filter)
    ImageView filter;
    PopupMenu popupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        filter.setOnClickListener(this);
        badgelayout.setVisibility(View.GONE);
        // loadView must run before the request, since it sets pId, which getProductsList puts into
        // the URL.
        loadView();
        getProductsList();
    }

    private void loadView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A grid with a span count of 1 lays the products out as a single column.
        rv_product.setLayoutManager(new GridLayoutManager(this, 1));
        // Hidden until a response with a product array arrives.
        rv_product.setVisibility(View.GONE);
        productlist = new ArrayList<>();
        // If the extras bundle is missing, the exception is only logged and pId stays null, so
        // string concatenation puts the text "null" into the request URL.
        try {
            pId = getIntent().getExtras().getString("pId");
            pname = getIntent().getExtras().getString("pname");
            plistname.setText(pname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The popup is anchored to the filter icon, which opens it from onClick; its item clicks
        // come back to onMenuItemClick.
        popupMenu = new PopupMenu(this, filter);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
    }

    private void getProductsList() {
        StringRequestApi.getInstance().getJsonValue(ProductListActivity.this, "http://api.memberhub.example/MemberService.svc/_product?Catid=" + pId, new ApiRespondInterface() {
            @Override
            public void successApi(String response) {
                // The progress card is hidden as soon as any reply arrives, before parsing starts.
                progressDialog.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(response);
                    // optJSONArray returns null when the key is absent or its value is not an
                    // array; that case shows the no-product image instead of the list.
                    JSONArray jsonArray = object.optJSONArray("getProductResult");
                    if (jsonArray != null) {
                        // An empty array still shows the list, just with no rows.
                        rv_product.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jobj = jsonArray.getJSONObject(i);
                            ProductModel productListModel = new ProductModel();
                            // Each item needs all five keys; a missing one makes getString throw,
                            // the catch below runs, and the adapter is never set, so items parsed
                            // before it are never shown.
                            productListModel.setPid(jobj.getString("pid"));
                            productListModel.setpName(jobj.getString("pName"));
                            productListModel.setpImgUrl(jobj.getString("pImgUrl"));
                            productListModel.setpPrice(jobj.getString("pPrice"));
                            productListModel.setMrp(jobj.getString("Mrp"));
                            productlist.add(productListModel);
                        }
                        // The adapter is created only here, once every item has been parsed.
                        productAdapter = new ProductAdapter(ProductListActivity.this, productlist);
                        rv_product.setAdapter(productAdapter);
                    } else {
                        no_product.setVisibility(View.VISIBLE);
                        Toast.makeText(ProductListActivity.this, "No Product", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressDialog.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void failApi(String response) {
                progressDialog.setVisibility(View.GONE);
                Toast.makeText(ProductListActivity.this, response, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not just the toolbar's up arrow, triggers onBackPressed before the
        // default handling.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter:
                popupMenu.show();
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sort_alphabet:
                sortByAlphabetic();
                break;
            case R.id.sort_lth:
                sortAscending();
                break;
            case R.id.sort_htl:
                sortDescending();
                break;
        }
        // Returning false reports the click to the popup as not consumed.
        return false;
    }

    private void sortByAlphabetic() {
        // Before the response arrives the list is empty, so sorting then changes nothing, and the
        // null check skips the notify.
        Collections.sort(productlist, new AlphabeticSort());
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    private void sortAscending() {
        Collections.sort(productlist, new AscendingComparator());
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    private void sortDescending() {
        Collections.sort(productlist, new DescendingComparator());
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Orders by price parsed as a float, lowest first: for "120.5" against "99", compare returns
     * 1, so "99" comes first. A price that is not a number makes parseFloat throw
     * NumberFormatException out of the sort.
     */
    public class AscendingComparator implements Comparator<ProductModel> {

        @Override
        public int compare(ProductModel product1, ProductModel product2) {
            float p1 = Float.parseFloat(product1.getpPrice());
            float p2 = Float.parseFloat(product2.getpPrice());

            if (p1 > p2) {
                return 1;
            } else if (p1 < p2) {
                return -1;
            } else {
                return 0;
            }

        }
    }

    /**
     * Same price parsing with the operands swapped, so the highest price comes first: "120.5"
     * against "99" returns -1 and "120.5" leads.
     */
    public class DescendingComparator implements Comparator<ProductModel> {

        @Override
        public int compare(ProductModel product1, ProductModel product2) {
            float p1 = Float.parseFloat(product1.getpPrice());
            float p2 = Float.parseFloat(product2.getpPrice());

            if (p2 > p1) {
                return 1;
            } else if (p2 < p1) {
                return -1;
            } else {
                return 0;
            }

        }
    }

    /**
     * String.compareTo compares UTF-16 code units, so the order is case-sensitive and "Zebra"
     * sorts before "apple"; a null name throws NullPointerException.
     */
    public class AlphabeticSort implements Comparator<ProductModel> {
        @Override
        public int compare(ProductModel product1, ProductModel product2) {
            return product1.getpName().compareTo(product2.getpName());
        }
    }
}
