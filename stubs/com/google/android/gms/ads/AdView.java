/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), whose dependencies are
 * served only by Google's Maven repository and so can't be had here. It holds only the members the
 * app calls. It shows no ad and loads nothing: the view stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads nothing. */
    public void loadAd(AdRequest request) {
    }
}
