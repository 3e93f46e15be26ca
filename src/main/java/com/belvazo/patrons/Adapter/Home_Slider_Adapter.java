/*
 * Supplies ViewPager pages, one per image URL; each page is an inflated raw_img_slider whose
 * ImageView Picasso fills with the network cache bypassed. instantiateItem adds each page to the
 * container and destroyItem removes it. The returned page view doubles as the key object, which
 * isViewFromObject compares by identity.
 */
package com.belvazo.patrons.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belvazo.patrons.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Home_Slider_Adapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<String> img_url;

    public Home_Slider_Adapter(Context context, ArrayList<String> img_url) {
        this.context = context;
        this.img_url = img_url;
    }

    @Override
    public int getCount() {
        return img_url.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The inflater is fetched again for each page; the field only ever holds the most recent
        // one.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = layoutInflater.inflate(R.layout.raw_img_slider, container, false);
        ImageView im = item.findViewById(R.id.im_slider);
        Picasso.get().load(img_url.get(position)).networkPolicy(NetworkPolicy.NO_CACHE).into(im);
        // inflate was called with attachToRoot false, so the page must be added here, as
        // PagerAdapter expects instantiateItem to do.
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page view that instantiateItem returned, so this cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
