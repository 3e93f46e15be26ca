/*
 * Shows the logo with a landing animation. After a five-second delay it opens MainActivity when
 * the stored login status is true and LoginActivity when it is not, then finishes itself.
 * onDestroy removes the pending callback, so a splash closed before the delay ends launches
 * nothing.
 */
package com.belvazo.patrons.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.SharePref;

public class SplashActivity extends AppCompatActivity {
           Activity activity= this;
    @BindView(R.id.pt_logo)
    ImageView imageView;
    SharePref sharePref;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharePref= new SharePref(activity);
        // Tied to the main looper, so the delayed runnable starts activities on the UI thread.
        handler=new Handler(Looper.getMainLooper());
        // The 5000 ms delay outlasts the 3000 ms animation in onStart, so the logo finishes
        // landing before the screen changes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(sharePref.getLoginStatus()) {
                    startActivity(new Intent(activity, MainActivity.class));
                }else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                finish();
            }
        },5000);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart, so the animation plays again whenever the activity becomes visible.
        YoYo.with(Techniques.Landing)
                .duration(3000)
                .playOn(findViewById(R.id.pt_logo));
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the navigation
        // runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
