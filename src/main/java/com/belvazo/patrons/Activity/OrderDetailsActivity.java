/*
 * Shows the lines of one order, whose id arrives in the ORDER_ID extra, as plain text rows. The id
 * is URL-encoded onto ORDER_DETAIL_API. On success, each entry of getOrderlistDetailsResult
 * becomes one string and the list goes to a simple ArrayAdapter; on failure, the message is shown
 * as a toast.
 */
package com.belvazo.patrons.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailsActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_order_detail)
    ListView lv_order_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String order_id = getIntent().getStringExtra(Constant.ORDER_ID);
        StringRequestApi.getInstance().getJsonValue(this, Constant.ORDER_DETAIL_API + Uri.encode(order_id), new ApiRespondInterface() {
            @Override
            public void successApi(String response) {
                ArrayList<String> lines = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONObject(response).optJSONArray("getOrderlistDetailsResult");
                    // The null check sits in the loop condition, so a missing array simply yields
                    // no lines.
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        // Example: pName Shirt, Psize M, qty 2, pPrice 250 and Amount 500 give
                        // "Shirt  M  2 x 250 = 500". Amount is shown as received, not recomputed.
                        lines.add(jobj.getString("pName") + "  " + jobj.getString("Psize") + "  " + jobj.getString("qty")
                                + " x " + jobj.getString("pPrice") + " = " + jobj.getString("Amount"));
                    }
                } catch (Exception e) {
                    // A parse error keeps the lines built so far, and they are still shown below.
                    e.printStackTrace();
                }
                if (lines.isEmpty()) {
                    Toast.makeText(OrderDetailsActivity.this, "No Order Detail Found", Toast.LENGTH_SHORT).show();
                }
                // The adapter is set even when the list is empty; in that case the toast is the
                // only sign that nothing came back.
                lv_order_detail.setAdapter(new ArrayAdapter<>(OrderDetailsActivity.this, android.R.layout.simple_list_item_1, lines));
            }

            @Override
            public void failApi(String message) {
                Toast.makeText(OrderDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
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
