// Stand-in for AppLovin's MaxAdViewAdListener: banner callbacks; the stubs never call it.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
