// Stand-in for AppLovin's MaxNativeAdLoader: loads nothing and never calls its listener.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
    }

    /**
     * Loads nothing and never calls the listener, unlike the real loader.
     */
    public void loadAd() {
    }

    public void destroy(MaxAd ad) {
    }
}
