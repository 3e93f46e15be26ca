/*
 * Starts sign-in by login id. The button checks the field, then sendOtp asks MEMBER_LOGIN_API for
 * a code. When the response holds a GetOtpResult array, it opens VerifyMobileOtp with the first
 * entry's Message and the id. The guest link skips sign-in and replaces this screen with
 * MainActivity.
 */
package com.belvazo.patrons.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.VerifyMobileOtp;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_login_id)
    EditText edt_loginId;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.continue_guest)
    TextView continue_guest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        btn_login.setOnClickListener(view -> {
            // checkValidation decides whether the field counts as filled. If it fails, the field
            // is marked with an error and no request is sent.
            if (!Constant.getInstance().checkValidation(edt_loginId)) {
                edt_loginId.setError("Enter Login Id");
            } else {
                sendOtp(edt_loginId.getText().toString());
            }
        });
        continue_guest.setOnClickListener(view -> {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            // finish keeps the login screen off the back stack, so Back from MainActivity does not
            // return here.
            finish();
        });
    }

    private void sendOtp(String login_id) {
        // Uri.encode escapes the id before it is appended to the URL.
        StringRequestApi.getInstance().getJsonValue(this, Constant.MEMBER_LOGIN_API + Uri.encode(login_id), new ApiRespondInterface() {
            @Override
            public void successApi(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only the presence of the array decides success. An empty array passes this
                    // test, then getJSONObject(0) throws and the catch runs with no screen opened.
                    if (jsonObject.optJSONArray("GetOtpResult") != null) {
                        Intent intent = new Intent(LoginActivity.this, VerifyMobileOtp.class);
                        intent.putExtra(Constant.RESULT, jsonObject.getJSONArray("GetOtpResult").getJSONObject(0).getString("Message"));
                        intent.putExtra(Constant.LOGIN_ID, login_id);
                        startActivity(intent);
                    } else {
                        Toast.makeText(LoginActivity.this, "Invalid Login Id", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failApi(String message) {
                // Request failures show the callback's message unchanged.
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
