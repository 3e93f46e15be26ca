/*
 * Lists the signed-in member's orders. It reads the registration number from SharePref,
 * URL-encodes it onto ORDER_LIST_API, and maps each getOrderlistResult entry onto an
 * OrderListModel for MyOrderAdapter. A failed request shows its message. An empty or unreadable
 * result shows a "No Order Found" toast, and the adapter is set anyway.
 */
package com.belvazo.patrons.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.MyOrderAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.OrderListModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_order)
    RecyclerView rv_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_order.setLayoutManager(new LinearLayoutManager(this));
        // The request starts only after the layout manager is set, and its callback fills the
        // list.
        StringRequestApi.getInstance().getJsonValue(this, Constant.ORDER_LIST_API + Uri.encode(new SharePref(this).getRegNo()), new ApiRespondInterface() {
            @Override
            public void successApi(String response) {
                ArrayList<OrderListModel> orderList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONObject(response).optJSONArray("getOrderlistResult");
                    // Keeping the null check in the loop condition turns a missing array into an
                    // empty list.
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        OrderListModel model = new OrderListModel();
                        model.setmPoid(jobj.getString("mPoid"));
                        model.setOrderno(jobj.getString("Orderno"));
                        model.setOrderdate(jobj.getString("Orderdate"));
                        model.setStatus(jobj.getString("Status"));
                        model.setTotalamount(jobj.getString("Totalamount"));
                        // Every key, Otp included, must be present. getString throws on a missing
                        // key, and the catch keeps the orders parsed before it.
                        model.setOtp(jobj.getString("Otp"));
                        orderList.add(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (orderList.isEmpty()) {
                    Toast.makeText(OrderListActivity.this, "No Order Found", Toast.LENGTH_SHORT).show();
                }
                // MyOrderAdapter takes the list first and the context second.
                rv_order.setAdapter(new MyOrderAdapter(orderList, OrderListActivity.this));
            }

            @Override
            public void failApi(String message) {
                Toast.makeText(OrderListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, including the up arrow, is handled as Back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
