/*
 * Collects a delivery address and moves on to PaymentOptionActivity. A button click runs
 * hasInvalidField; only when that passes does changeLocation build a query URL from
 * Constant.ADD_SHIPPING_ADDRESS, the stored registration number and the field values. When the
 * stored shipping-address flag is "0", setAdd POSTs the URL and opens payment only after a reply
 * containing "Added". Any other flag opens payment at once, with no request. Both of those paths
 * pass on the incoming intent's extras. updateAddress sends a URL with PUT and checks the reply
 * the same way.
 */
package com.belvazo.patrons.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belvazo.patrons.ApiRequest.AppController;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;

import org.json.JSONException;
import org.json.JSONObject;

public class ShippingAddressActivity extends AppCompatActivity {
    Context context = this;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mob_no)
    EditText mob_no;
    @BindView(R.id.house_no)
    EditText house_no;
    @BindView(R.id.street_detail)
    EditText street_detail;
    @BindView(R.id.appart_name)
    EditText appart_name;
    @BindView(R.id.landmark_detail)
    EditText landmark_detail;
    @BindView(R.id.area_detail)
    EditText area_detail;
    @BindView(R.id.city_name)
    EditText city_name;
    @BindView(R.id.del_Pincode)
    EditText del_Pincode;
    @BindView(R.id.add_address)
    Button add_address;

    String streetdetail, house, appart, landmark, area, city, delpincode, mob;
    /**
     * Created in onCreate; supplies the registration number and the shipping-address flag that
     * changeLocation reads.
     */
    SharePref sharePref;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharePref=new SharePref(this);
        add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed check shows only the general toast; the mobile and pincode fields also
                // get their own error markers.
                if (!hasInvalidField()) {

                    changeLocation();
                } else {

                    Toast.makeText(context, "Fill all mandatory field", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns true when any check fails. Every check runs rather than stopping at the first
     * failure, so the mobile and pincode markers can both appear at once. street_detail is never
     * checked and may be empty.
     */
    private boolean hasInvalidField() {
        boolean error = false;
        // Only the length is tested, so any ten characters pass. For example, "98765 4321" counts
        // as 10 and is accepted.
        if (mob_no.getText().toString().length() != 10) {
            mob_no.setError("Invalid mob no.");
            error=true;
        }
        if (house_no.getText().toString().isEmpty()) {
            error = true;
        }
        if (landmark_detail.getText().toString().isEmpty()) {

            error = true;
        }
        if (appart_name.getText().toString().isEmpty()) {

            error = true;
        }
        if (area_detail.getText().toString().isEmpty()) {

            error = true;
        }
        if (city_name.getText().toString().isEmpty()) {

            error = true;
        }
        if (del_Pincode.getText().toString().isEmpty()) {

            error = true;
        }
        // The pincode needs at least six characters, so "56001" (five) is rejected and marked.
        if (del_Pincode.getText().toString().length()<6) {
            del_Pincode.setError("Invalid pincode");
            del_Pincode.setFocusableInTouchMode(true);
            error=true;
        }


        return error;
    }

    private void changeLocation() {
        // Each value is passed through Uri.encode. The address joins area, city and pincode with "
        // ,": area "MG Road", city "Pune", pin "411001" gives "MG Road ,Pune ,411001" before
        // encoding. The house value joins the house number and apartment the same way. The
        // registration number follows the constant with no separator.
        String url = Constant.ADD_SHIPPING_ADDRESS + Uri.encode(String.valueOf(sharePref.getRegNo())) + "&mobile=" + Uri.encode(mob_no.getText().toString()) +
                "&address=" + Uri.encode(area_detail.getText().toString() + " ," + city_name.getText().toString() +" ,"+ del_Pincode.getText().toString()) + "&landmark=" + Uri.encode(landmark_detail.getText().toString()) +
                "&street=" + Uri.encode(street_detail.getText().toString()) + "&house=" + Uri.encode(house_no.getText().toString() + " ," + appart_name.getText().toString());
               // Only the flag "0" sends the entered address to the server. Any other value goes
               // straight to payment, and the address typed here is never sent.
               if (sharePref.getShipingAddress().equals("0")){
                   setAdd(url);
           }else {
                   startActivity(new Intent(context,PaymentOptionActivity.class).putExtras(getIntent()));
                   finish();
               }
    }
    private void setAdd(String url) {
        // Uri.encode has already encoded the field values, so this replace only affects spaces in
        // the constant itself.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url.replace(" ", "%20").trim(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject object = new JSONObject(response);
                    // A missing insertShipAddResult key throws and ends in the failure toast
                    // below. "Added" is matched as a substring anywhere in the result.
                    if ( object.getString("insertShipAddResult").contains("Added")) {
                        Toast.makeText(context, "Address Added", Toast.LENGTH_LONG).show();
                        // Forwards the extras this screen was started with, so payment receives
                        // the same order data.
                        Intent intent=new Intent(context,PaymentOptionActivity.class).putExtras(getIntent());
                        startActivity(intent);
                        finish();
                    } else {

                        Toast.makeText(context, "Unable To Add Address! ", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Unable To Add Address! ", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors show the VolleyError text; the user stays on this
                // screen.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        AppController.getInstance().addToRequestQueue(stringRequest, "str_req");
    }

    /**
     * Uses PUT and the same insertShipAddResult check. On success it opens payment without passing
     * on the incoming extras; a malformed reply is only logged.
     */
    private void updateAddress(String url){
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url.replace(" ", "%20").trim(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if ( object.getString("insertShipAddResult").contains("Added")) {
                        Toast.makeText(context, "Address Updated", Toast.LENGTH_LONG).show();
                        Intent intent=new Intent(context,PaymentOptionActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(context, "Unable To Update Address! ", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        AppController.getInstance().addToRequestQueue(stringRequest, "str_req");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
