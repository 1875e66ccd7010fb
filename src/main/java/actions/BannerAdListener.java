/*
 * Reacts to banner load results for one MAX ad view by toggling its visibility, so the banner
 * takes up layout space only after an ad has loaded.
 */
package actions;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final MaxAdView adView;

    public BannerAdListener(MaxAdView adView) {
        this.adView = adView;
    }

    @Override public void onAdLoaded(MaxAd ad) {
        // A successful load shows the view.
        adView.setVisibility(View.VISIBLE);
    }

    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {
        // On a failed load the view is set to GONE, so it takes no space in the layout.
        adView.setVisibility(View.GONE);
    }

    @Override public void onAdDisplayed(MaxAd ad) {}
    @Override public void onAdClicked(MaxAd ad) {}
    @Override public void onAdHidden(MaxAd ad) {}
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
    @Override public void onAdExpanded(MaxAd ad) {}
    @Override public void onAdCollapsed(MaxAd ad) {}
}
