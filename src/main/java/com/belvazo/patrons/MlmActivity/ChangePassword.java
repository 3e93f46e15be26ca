/*
 * Lets the logged-in member change their login password and then shows a success panel. The change
 * button first runs checkValidation, which needs all three fields filled. It then checks that the
 * new and confirm fields match, and only then calls changeLoginPass with the registration number
 * from SharePref. changeLoginPass sends a POST whose values travel in the query string, using the
 * shared Volley queue. The reply either flags the old-password field or swaps the form for the
 * success layout, from which goToMain opens MainActivity and closes this screen.
 */
package com.belvazo.patrons.MlmActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belvazo.patrons.Activity.MainActivity;
import com.belvazo.patrons.ApiRequest.AppController;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity {


    @BindView(R.id.gotomain)
    Button goToMain;
    @BindView(R.id.old_pass)
    EditText edt_oldPass;
    @BindView(R.id.new_pass)
    EditText edt_newPass;
    @BindView(R.id.conf_pass)
    EditText edt_confPass;
    @BindView(R.id.btn_changePass)
    Button button;
    @BindView(R.id.password_layout)
    RelativeLayout passlayout;
    @BindView(R.id.success_layout)
    RelativeLayout successlayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in onCreate; read for the registration number only when a change is submitted.
     */
    SharePref sharePref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_downline);
        ButterKnife.bind(this);
        sharePref = new SharePref(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Finishing after starting MainActivity removes this screen from the back stack, so
        // pressing Back from the main screen does not return here.
        goToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChangePassword.this,MainActivity.class));
                finish();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Empty fields are reported before the match check, so a mismatch error appears only
            // when all three fields hold text. Example: old "a", new "b", confirm "c" passes
            // validation, then fails the match and marks the confirm field.
            if(checkValidation()){
                if(!edt_newPass.getText().toString().equals(edt_confPass.getText().toString())){
                    edt_confPass.setError("Password not match");
                }else {
                    changeLoginPass(sharePref.getRegNo());
                }
            }

            }
        });
    }

    private void changeLoginPass(String regno) {

        // Both passwords go through Uri.encode, so characters such as & or spaces cannot split the
        // query. regno is appended as it is, and CHANGE_PASS must end just before the registration
        // number value, since the next text starts a new parameter.
        String url=Constant.CHANGE_PASS+regno+
                "&oldloginpass="+Uri.encode(edt_oldPass.getText().toString())+"&newloginpass="+Uri.encode(edt_newPass.getText().toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject=new JSONObject(response);
                    // The server answers with a text message under ChangePassResult. A missing key
                    // throws JSONException and shows the failure toast.
                    String message=jsonObject.getString("ChangePassResult");

                    // Only a message containing "Invalid Old Password" counts as a rejection, and
                    // it clears just the old field; any other text is treated as success.
                    if(message.contains("Invalid Old Password")){
                        edt_oldPass.setError("Invalid Old Password");
                        edt_oldPass.setText("");
                    }else {
                        // Hiding passlayout and showing successlayout swaps the form for the
                        // confirmation panel. All three fields are emptied as well.
                        successlayout.setVisibility(View.VISIBLE);
                        passlayout.setVisibility(View.GONE);
                        edt_oldPass.setText("");
                        edt_newPass.setText("");
                        edt_confPass.setText("");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ChangePassword.this, Constant.ApiFail, Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ChangePassword.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // The "str_req" tag groups this request on the shared queue, so it can be cancelled by
        // tag.
        AppController.getInstance().addToRequestQueue(stringRequest, "str_req");

    }



    /**
     * Shows the same toast for whichever field is found empty first and returns false. It returns
     * true only when all three have text; spaces count as text, because TextUtils.isEmpty does not
     * trim.
     */
    private boolean checkValidation() {
        if (isEmpty(edt_oldPass)) {
            Toast.makeText(this, "fill all field", Toast.LENGTH_SHORT).show();
            return false;
        } else if (isEmpty(edt_newPass)) {
            Toast.makeText(this, "fill all field", Toast.LENGTH_SHORT).show();
            return false;
        } else if (isEmpty(edt_confPass)) {
            Toast.makeText(this, "fill all field", Toast.LENGTH_SHORT).show();
            return false;
        }
        else {
            return true;
        }

    }

    /**
     * True only for zero-length text.
     */
    boolean isEmpty(EditText view) {
        return TextUtils.isEmpty(view.getText().toString());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, including Up, goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);

    }
}
