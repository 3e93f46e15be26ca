/*
 * Verifies a mobile login by one-time code. The screen shows the number passed in and takes a code
 * that is typed or pushed in by a local "otp" broadcast. It sends that code with the login id to
 * the verify endpoint and, on a match, stores the returned profile in SharePref. The otpVerified
 * flag is set only by a matching response, and it gates the continue button that opens
 * MainActivity.
 */
package com.belvazo.patrons;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.Activity.MainActivity;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.OtpView.OnOtpCompletionListener;
import com.belvazo.patrons.OtpView.OtpView;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;

import org.json.JSONObject;

public class VerifyMobileOtp extends AppCompatActivity {
    @BindView(R.id.otp_view)
    OtpView otpView;
    @BindView(R.id.result)
    TextView customer_mob;
    @BindView(R.id.loader)
    LottieAnimationView loader;
    @BindView(R.id.success)
    LottieAnimationView success;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.continue_login)
    Button btn_login;
    /**
     * Both values come from the launching Intent's extras; login_id stays null if the extras are
     * missing, because the read in onCreate swallows the exception.
     */
    String result, login_id;
    /**
     * Set to true only in Verify_Otp's success branch; until then the continue button does
     * nothing.
     */
    private boolean otpVerified = false;
    InputMethodManager inputManager ;
    SharePref sharePref ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_mobile_otp);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharePref = new SharePref(this);
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for RECEIVE_SMS with request code 1 only when it is not yet granted; code entry by
        // typing works either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 1);

        // getExtras() returns null when the activity is started without extras; the catch keeps
        // onCreate running and leaves the label and login_id unset.
        try {
            customer_mob.setText(getIntent().getExtras().getString("result"));
            login_id = getIntent().getExtras().getString("login_id");
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // Both animations stay hidden until a request is in flight or has succeeded.
        loader.setVisibility(View.GONE);
        success.setVisibility(View.GONE);

        // Taps before a successful check are ignored; finish() removes this screen so Back from
        // MainActivity does not return to code entry.
        btn_login.setOnClickListener(view -> {
            if (!otpVerified) {
                return;
            }
            sharePref.setLoginStatus(true);
            startActivity(new Intent(VerifyMobileOtp.this,MainActivity.class));
            finish();
        });

        otpView.setOtpCompletionListener(otp -> {
            // The keyboard is hidden only for a six-character code, but the request below is sent
            // on every completion callback whatever the length.
            if (otp.length() == 6) {
                inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            loader.setVisibility(View.VISIBLE);
            otpView.onEditorAction(EditorInfo.IME_ACTION_DONE);
            Verify_Otp(otp);
        });
    }

    private void Verify_Otp(String otp)
    {
        // Both values are URL-encoded before being appended, e.g. code 123456 and login id 42 add
        // "123456&loginid=42" to the base URL, so that base is expected to end at the parameter
        // that takes the code.
        String url = Constant.VERIFY_LOGIN_API + Uri.encode(otp) + "&loginid=" + Uri.encode(login_id);
        StringRequestApi.getInstance().getJsonValue(this,url, new ApiRespondInterface() {
            @Override
            public void successApi(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A match is signalled only by the GetOtpVerifyResult array being present, and
                    // any other body counts as a wrong code. Only its first element is read, and a
                    // missing key throws into the catch after earlier fields may already be saved.
                    if (jsonObject.optJSONArray("GetOtpVerifyResult")!=null)
                    {
                        JSONObject object = jsonObject.getJSONArray("GetOtpVerifyResult").getJSONObject(0);
                        sharePref.setLoginName(object.getString("Name"));
                        sharePref.setRegNo(object.getString("mRegno"));
                        sharePref.setLoginUserId(object.getString("loginId"));
                        sharePref.setShipingAddress(object.getString("Reship_Add"));
                        sharePref.setLoginStatus(true);
                        // The flag is set at once, while the success animation, toast and button
                        // appear only after the 4000 ms delay.
                        otpVerified = true;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            loader.setVisibility(View.GONE);
                            success.setVisibility(View.VISIBLE);
                            Toast.makeText(VerifyMobileOtp.this, "Mobile number verified", Toast.LENGTH_SHORT).show();
                            btn_login.setVisibility(View.VISIBLE);
                        }, 4000);
                    } else {
                        loader.setVisibility(View.GONE);
                        Toast.makeText(VerifyMobileOtp.this, "Incorrect Otp", Toast.LENGTH_SHORT).show();
                        // Clears the entered digits so a fresh attempt can be made.
                        otpView.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loader.setVisibility(View.GONE);
                    Toast.makeText(VerifyMobileOtp.this, Constant.ApiFail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failApi(String message) {
                // The message comes from the request layer and is shown as it is.
                loader.setVisibility(View.GONE);
                Toast.makeText(VerifyMobileOtp.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the code box from the "message" extra of a local broadcast with action "otp".
     */
    private final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            otpView.setText(intent.getStringExtra("message"));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so codes broadcast while the screen is in
        // the background are not delivered here.
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver, new IntentFilter("otp"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
