/*
 * Shows one image full screen with pinch zoom and a close button. The image address arrives as the
 * PRODUCT_IMG intent extra, and Picasso loads it into a TouchImageView, falling back to no_img
 * when loading fails.
 */
package com.belvazo.patrons.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.TouchImageView;
import com.squareup.picasso.Picasso;

public class ZoomImageActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.image)
    TouchImageView image;
    @BindView(R.id.ic_close)
    ImageView ic_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        ic_close.setOnClickListener(this);
        Picasso.get().load(getIntent().getStringExtra(Constant.PRODUCT_IMG)).error(R.drawable.no_img).into(image);
    }

    @Override
    public void onClick(View view) {
        // Only ic_close has this listener, so any click that reaches here closes the screen.
        finish();
    }
}
