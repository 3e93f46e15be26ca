/*
 * Inflates the account statement layout when the activity is created and does nothing else: it
 * loads no data and sets no listeners.
 */
package com.belvazo.patrons.MlmActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvazo.patrons.R;

public class AccountStatement extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_statement);


    }
}
