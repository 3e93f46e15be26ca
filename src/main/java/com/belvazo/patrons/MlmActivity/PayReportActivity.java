/*
 * Gives the report screen its layout and a toolbar whose up arrow leaves the screen.
 */
package com.belvazo.patrons.MlmActivity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.belvazo.patrons.R;

/**
 * Hosts PayoutReportFrag (declared in activity_pay_report) under a toolbar with up.
 */
public class PayReportActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_report);
        // The toolbar must be installed before getSupportActionBar, which returns null otherwise.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item goes back, not only the up arrow.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
