/*
 * Shows the cart totals passed in the launching intent, lets the user pick a franchise from a list
 * fetched from the server, and places the order. onCreate copies the cart extras into the summary
 * views and into a JSON array of line items, then requests the franchise list. That reply arrives
 * in successApi, which fills the spinner behind a "Select Franchise" prompt at position 0. Picking
 * a franchise stores its code in f_code and loads its address card, and checkout is refused while
 * f_code is 0. Confirming in the inline dialog builds an order URL and posts it; a result other
 * than "null" clears the CartItem table and opens the success screen.
 */
package com.belvazo.patrons.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belvazo.patrons.Adapter.StateListAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.AppController;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Database.DatabaseHelper;
import com.belvazo.patrons.Model.ProductDetailModel;
import com.belvazo.patrons.Model.StateListModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for the franchise-list request and as the click listener of the checkout
 * button.
 */
public class PaymentOptionActivity extends AppCompatActivity implements ApiRespondInterface, View.OnClickListener {
    Context context = this;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cart_subtotal)
    TextView itemCount;
    @BindView(R.id.tax_amount)
    TextView taxAmount;
    @BindView(R.id.cart_total)
    TextView cart_total;
    @BindView(R.id.franchise_id)
    Spinner franchise_id;
    @BindView(R.id.f_detail)
    CardView f_detail_layout;
    @BindView(R.id.f_mail)
    TextView franchise_mail;
    @BindView(R.id.f_mob)
    TextView franchise_mob;
    @BindView(R.id.f_address)
    TextView franchise_add;
    @BindView(R.id.btn_checkout)
    Button btn_checkout;
    @BindView(R.id.p_text)
    TextView dialog_text;
    @BindView(R.id.sub_total)
    TextView subtotal;
    @BindView(R.id.exit_dialog)
    LinearLayout check_dialog;
    /**
     * JSON array text of the cart lines, built in getCartProductDetail and sent as the insertorder
     * parameter; it stays null if reading the extras throws.
     */
    String productData;
    SharePref sharePref;
    StateListAdapter fListAdapter;
    ArrayList<StateListModel> franchiseList;
    /**
     * Code of the selected franchise; 0 means the prompt row is selected or nothing is, and
     * onClick refuses checkout in that case.
     */
    int f_code = 0;
    /**
     * Sent URI-encoded as the paymode parameter of the order URL.
     */
    String paymode = "Cash On Delivery";
    /**
     * Filled from the "total_amt" extra and sent as Totalamount.
     */
    String total_amt = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_option);
        ButterKnife.bind(PaymentOptionActivity.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharePref = new SharePref(context);

        btn_checkout.setOnClickListener(PaymentOptionActivity.this);

        // Must run before an order can be sent, because it fills productData and total_amt.
        getCartProductDetail();
        dialog_text.setText("Are you sure to Checkout");

        // The reply comes back through this activity's own successApi and failApi.
        StringRequestApi.getInstance().getJsonValue(context,
                "http://api.shop.example/MemberService.svc/getFranchiseID",
                PaymentOptionActivity.this);

        franchise_id.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                try {
                    // Position 0 is the prompt row with id 0, so choosing it sets f_code back to 0
                    // without loading an address; the card keeps whatever it showed before.
                    f_code = franchiseList.get(position).getsId();
                    if (f_code > 0) {
                        showFranchiseAddress(f_code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the three detail views from the first element of getFranchiseAddressResult and then
     * shows the card; an empty array or missing key only prints the exception and leaves the card
     * as it was.
     */
    private void showFranchiseAddress(int fCode) {
        StringRequestApi.getInstance().getJsonValue(context,
                "http://api.shop.example/MemberService.svc/getFranchiseAddress?FranchiseID=" + fCode,
                new ApiRespondInterface() {
                    @Override
                    public void successApi(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONArray franchiseArray = jsonObject.getJSONArray("getFranchiseAddressResult");
                            JSONObject franchiseObject = franchiseArray.getJSONObject(0);
                            franchise_add.setText(franchiseObject.getString("FranchiseAddress"));
                            franchise_mail.setText(franchiseObject.getString("FranchiseEmail"));
                            franchise_mob.setText(franchiseObject.getString("FranchiseMobile"));
                            f_detail_layout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failApi(String message) {
                        Toast.makeText(PaymentOptionActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads the extras "CART_LIST", "total_amt", "subamt", "tax_amt" and "p_qty", with the
     * item-count view taking "p_qty". Any exception, such as missing extras, is caught, which
     * leaves productData null.
     */
    private void getCartProductDetail() {
        try {
            ArrayList<ProductDetailModel> productDetailModelArrayList = (ArrayList<ProductDetailModel>)
                    getIntent().getExtras().getSerializable("CART_LIST");
            total_amt = getIntent().getExtras().getString("total_amt");
            subtotal.setText(getIntent().getExtras().getString("subamt"));
            taxAmount.setText(getIntent().getExtras().getString("tax_amt"));
            itemCount.setText(getIntent().getExtras().getString("p_qty"));
            cart_total.setText(getIntent().getExtras().getString("total_amt"));

            JSONArray ar = new JSONArray();
            // Each cart item becomes one object with pId, pPrice, qty and Psize, so three cart
            // items give a three-element array. A failing put skips only that item.
            for (int k = 0; k < productDetailModelArrayList.size(); k++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("pId", productDetailModelArrayList.get(k).getpId());
                    jsonObject.put("pPrice", productDetailModelArrayList.get(k).getpPrice());
                    jsonObject.put("qty", productDetailModelArrayList.get(k).getQuantity());
                    jsonObject.put("Psize", productDetailModelArrayList.get(k).getSize());
                    ar.put(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            productData = ar.toString();
            Log.d("Theproductdata", productData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every menu item, including the toolbar's up arrow, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Dispatches on which result key the reply holds. Every reply replaces franchiseList with a
     * fresh list, even one that holds neither key.
     */
    @Override
    public void successApi(String response) {
        franchiseList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("getFranchiseIDResult")) {
                // The prompt row takes index 0 with id 0, so spinner positions are offset by one
                // from the server array.
                StateListModel selectPrompt = new StateListModel();
                selectPrompt.setsId(0);
                selectPrompt.setsName("Select Franchise");
                franchiseList.add(0, selectPrompt);

                // optJSONArray gives null when the value is not an array, for example JSON null,
                // and that case is treated as no franchises.
                if (jsonObject.optJSONArray("getFranchiseIDResult") != null) {
                    JSONArray franchiseArray = jsonObject.getJSONArray("getFranchiseIDResult");
                    for (int i = 0; i < franchiseArray.length(); i++) {
                        JSONObject franchiseObject = franchiseArray.getJSONObject(i);
                        StateListModel listModel = new StateListModel();
                        listModel.setsName(franchiseObject.getString("FranchiseName"));
                        // FranchiseCode arrives as text. A non-numeric value makes parseInt throw
                        // into the outer catch, which drops the remaining entries and sets no
                        // adapter.
                        listModel.setsId(Integer.parseInt(franchiseObject.getString("FranchiseCode")));
                        franchiseList.add(listModel);
                    }
                    fListAdapter = new StateListAdapter(context, franchiseList);
                    franchise_id.setAdapter(fListAdapter);
                } else {
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                    f_detail_layout.setVisibility(View.GONE);
                }
            }
            // Handles an order reply whose result is an array: it clears the cart table and opens
            // the success screen with the first element's id.
            if (jsonObject.has("InsertProductdetailsResult")) {
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                databaseHelper.open();
                databaseHelper.deleteAllValues("CartItem");
                Intent intent = new Intent(PaymentOptionActivity.this, SuccessOrderActivity.class);
                try {
                    intent.putExtra("order_id", jsonObject.getJSONArray("InsertProductdetailsResult").
                            getJSONObject(0).getString("InsertProductdetailsResult"));
                    startActivity(intent);
                    finish();
                    // Posts true on the default EventBus once the success screen has been started.
                    EventBus.getDefault().post(true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failApi(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The network check comes first, so no dialog appears while offline.
        if (Constant.getInstance().checkNetwork(context)) {
            if (id == R.id.btn_checkout) {
                if (f_code == 0) {
                    Toast.makeText(context, "select franchise to place order", Toast.LENGTH_SHORT).show();
                } else {
                    // The confirmation dialog is a layout inside this activity. Its listeners are
                    // attached again on every checkout press, replacing the previous ones.
                    check_dialog.setVisibility(View.VISIBLE);
                    Button ok = findViewById(R.id.btn_yes);
                    Button cancel = findViewById(R.id.btn_no);
                    // Re-enabled because the yes handler disables it, so a new checkout press arms
                    // it again.
                    ok.setEnabled(true);

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Disabled at once so that a second tap cannot send a duplicate order
                            // while the request is in flight.
                            view.setEnabled(false);
                            // The registration number, paymode, tax, subtotal, total and
                            // productData are URI-encoded, f_code is inserted as a plain number,
                            // and the shipping charge is fixed at 0.
                            String place_order = Constant.SEND_ORDER +
                                    Uri.encode(sharePref.getRegNo()) + "&FranchiseID=" + f_code +
                                    "&paymode=" + Uri.encode(paymode) + "&taxamt=" + Uri.encode(getIntent().getStringExtra(Constant.TAX_AMT)) + "&shipingcharge=0&subTotalamount="
                                    + Uri.encode(getIntent().getStringExtra(Constant.Sub_AMT)) + "&Totalamount=" + Uri.encode(total_amt) + "&insertorder=" + Uri.encode(productData);
                            // Replaces any literal space still left in the string, for example in
                            // the unencoded prefix.
                            String url = place_order.replaceAll(" ", "%20");
                            Log.d("url---", url);
                            sendOrder(url);
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            check_dialog.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } else {
            Toast.makeText(PaymentOptionActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a POST with no body, since all data travels in the query string, and queues it on the
     * shared request queue under the tag "send_order".
     */
    private void sendOrder(String url) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            String record_id = result.getString("InsertProductdetailsResult");
                            // The server reports failure as the text "null", and a JSON null value
                            // also reads back through getString as "null".
                            if (record_id.equals("null")) {
                                // The yes button stays disabled until checkout is pressed again,
                                // because onClick re-enables it.
                                check_dialog.setVisibility(View.GONE);
                                Toast.makeText(PaymentOptionActivity.this, "Server Problem try after some time",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // On success it clears and closes the cart table, then starts the
                                // success screen with the record id and finishes this activity.
                                DatabaseHelper databaseHelper = DatabaseHelper.getInstance(PaymentOptionActivity.
                                        this);
                                databaseHelper.open();
                                databaseHelper.deleteAllValues("CartItem");
                                databaseHelper.close();
                                Intent intent = new Intent(PaymentOptionActivity.this, SuccessOrderActivity.class);
                                intent.putExtra("order_id", record_id);
                                startActivity(intent);
                                finish();
                                EventBus.getDefault().post(true);
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed takes the same path as a server
                            // failure: the dialog is hidden and the user is told to retry.
                            Log.d("error", e.getMessage());
                            e.printStackTrace();
                            check_dialog.setVisibility(View.GONE);
                            Toast.makeText(PaymentOptionActivity.this, "Server Problem try after some time",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP error hides the dialog and shows Volley's message for
                        // the error.
                        check_dialog.setVisibility(View.GONE);
                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        AppController.getInstance().addToRequestQueue(postRequest, "send_order");
    }
}
