// Stand-in for AppLovin's MaxAdView: a plain FrameLayout; no ad ever loads.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Stays empty: loading and refreshing do nothing, and the listener is never called.
 */
public class MaxAdView extends FrameLayout {

    public MaxAdView(Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, where the real MaxAdView requests an ad and reports the result through
     * its listener.
     */
    public void loadAd() {
    }

    public void startAutoRefresh() {
    }

    public void setListener(MaxAdViewAdListener listener) {
    }
}
