package actions;

import android.content.Context;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Opens the pending intent after the interstitial is closed, or when it fails to display.
 */
public final class InterstitialCallback implements MaxAdListener {
    public final MediaSaveActivity activity;
    public final Context context;
    public final Intent intent;

    public InterstitialCallback(MediaSaveActivity activity, Context context, Intent intent) {
        this.activity = activity;
        this.context = context;
        this.intent = intent;
    }

    @Override public void onAdLoaded(MaxAd ad) {}
    @Override public void onAdDisplayed(MaxAd ad) {}
    @Override public void onAdClicked(MaxAd ad) {}
    @Override public void onAdHidden(MaxAd ad) {
        context.startActivity(intent);
        // Reloads after the show, so the next navigation has an ad ready.
        activity.loadInterstitial();
    }
    /**
     * A load failure only reloads; a display failure also starts the intent the ad held back.
     */
    @Override public void onAdLoadFailed(String adUnitId, MaxError error) { activity.loadInterstitial(); }
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        context.startActivity(intent);
        activity.loadInterstitial();
    }
}
