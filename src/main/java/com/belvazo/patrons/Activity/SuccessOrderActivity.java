/*
 * Confirms a placed order. It reads "order_id" from the launching intent's extras; one button
 * returns to MainActivity, and a text link opens OrderDetailsActivity with the same id. Both
 * actions finish this screen, so Back does not return to it.
 */
package com.belvazo.patrons.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.R;

public class SuccessOrderActivity extends AppCompatActivity {
    @BindView(R.id.see_order)
    Button button;
    @BindView(R.id.see_detail)
    TextView see_detail;
    String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_order);
        ButterKnife.bind(this);
        // The launching intent must carry extras; getExtras() returns null otherwise, and this
        // line throws.
        order_id = getIntent().getExtras().getString("order_id");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SuccessOrderActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        see_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SuccessOrderActivity.this, OrderDetailsActivity.class);
                // Passes the id under the same "order_id" key it was read from.
                intent.putExtra("order_id",order_id);
                startActivity(intent);
                finish();
            }
        });
    }
}
