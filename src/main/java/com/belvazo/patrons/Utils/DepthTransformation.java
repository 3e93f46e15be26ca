/*
 * Page transformer for a ViewPager that cancels the usual horizontal slide, pinning each page at
 * its top-left corner. It turns and fades the outgoing page and shows the incoming page flat and
 * opaque.
 */
package com.belvazo.patrons.Utils;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthTransformation implements ViewPager.PageTransformer {

    Context context;
    public DepthTransformation(Context context){
        this.context = context;
    }

    public void transformPage(View view, float position) {
        // Offsetting by the page's own width cancels the pager's scroll, so pages stack in place
        // instead of sliding.
        view.setTranslationX(-position*view.getWidth());
        view.setPivotX(0);
        view.setPivotY(0);
        if (position < -1.0f) { // [-Infinity,-1)
            view.setAlpha(0.0f);
        } else if (position <= 0.0f) { // [-1,0]
            // The rotation and fade scale with distance: at position -0.5, the page turns 45
            // degrees and is half transparent.
            view.setRotation(90f * Math.abs(position));
            view.setAlpha(1-Math.abs(position));

        }else if (position <= 1.0f) { // (0,1]
            view.setRotation(0f);
            view.setAlpha(1.0f);
        } else { // (1, + infinity)
            view.setAlpha(0.0f);
        }
    }

}
