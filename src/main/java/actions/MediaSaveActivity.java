/*
 * A base activity holding the ad plumbing and file helpers that the screens share. Navigation goes
 * through startWithInterstitial. Offline, the intent starts at once. Online, a progress dialog
 * shows and a MainThreadTask is posted two seconds later. The interstitial and native-ad fields
 * persist across calls. setupInterstitialAd must create the interstitial before loadInterstitial
 * can run. The static and instance helpers resolve a URI's extension and copy its content into
 * private storage.
 */
package actions;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MediaSaveActivity extends AppCompatActivity {
    /**
     * Null until setupInterstitialAd runs. It is replaced, and the old one destroyed, on every
     * later call.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad currently shown, kept so the next loaded ad can destroy it first.
     */
    public MaxAd nativeAd;

    public final void startWithInterstitial(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Only Wi-Fi or mobile networks count as connected. Any other active type, or none, skips
        // the ad and starts the intent at once.
        boolean connected = activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
        if (!connected) {
            context.startActivity(intent);
            return;
        }
        // Indeterminate dialog shown while the delayed task waits.
        ProgressDialog progressDialog = ProgressDialog.show(context, "Ad", "Please wait...", true);
        // The task gets the dialog, context, intent and variant 1, and runs on the main thread
        // after 2000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new MainThreadTask(this, progressDialog, context, intent, 1), 2000L);
    }

    /**
     * Copies the URI's content into this app's private files dir, named after the last path
     * segment plus suffix. Example: path "/x/abc" with ".jpg" gives files/abc.jpg. Returns null
     * when no name is found (null URI, path without '/', or path ending in '/') or the copy fails.
     */
    public final String copyUriToFile(StatusSaver activity, Uri uri, String suffix) {
        String filename = null;
        if (uri != null) {
            String path = uri.getPath();
            int cut = path.lastIndexOf('/');
            if (cut != -1) {
                filename = path.substring(cut + 1);
            }
        }
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        // FileOutputStream truncates any existing file of the same name, so a second copy of the
        // same URI overwrites the first.
        File outputFile = new File(getFilesDir(), filename + suffix);
        try (InputStream is = activity.getContentResolver().openInputStream(uri)) {
            // If the resolver yields no stream, nothing is written, yet the path below is still
            // returned.
            if (is != null) {
                try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                    byte[] data = new byte[4096];
                    int count;
                    while ((count = is.read(data)) != -1) {
                        fos.write(data, 0, count);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
        return outputFile.getAbsolutePath();
    }

    public static String getFileExtension(StatusSaver activity, Uri uri) {
        if (uri.getScheme().equals("content")) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            return mime.getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        } else {
            return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }
    }

    public final void loadNativeAd(FrameLayout container) {
        // A new loader is created on every call, replacing any earlier one held in the field.
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                if (nativeAd != null) {
                    // Destroys the previous native ad before storing the new one, so only one is
                    // held at a time.
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = maxAd;
                container.setVisibility(View.VISIBLE);
                // Clearing the container first keeps it at exactly one ad view. A failed load
                // leaves the container unchanged.
                container.removeAllViews();
                container.addView(maxNativeAdView);
            }
            @Override public void onNativeAdClicked(MaxAd ad) {}
            @Override public void onNativeAdLoadFailed(String adUnitId, MaxError error) {}
        });
        nativeAdLoader.loadAd();
    }

    public final void setupInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
        // The listener reloads after the ad is hidden or fails to load or display, so a fresh ad
        // is requested each time.
        interstitialAd.setListener(new MaxAdViewAdListener() {
            @Override public void onAdLoaded(MaxAd maxAd) {}
            @Override public void onAdDisplayed(MaxAd maxAd) {}
            @Override public void onAdClicked(MaxAd maxAd) {}
            @Override public void onAdHidden(MaxAd maxAd) { loadInterstitial(); }
            @Override public void onAdLoadFailed(String adUnitId, MaxError maxError) { loadInterstitial(); }
            @Override public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) { loadInterstitial(); }
            @Override public void onAdExpanded(MaxAd maxAd) {}
            @Override public void onAdCollapsed(MaxAd maxAd) {}
        });
        // First load for the new instance.
        loadInterstitial();
    }

    public final void loadInterstitial() {
        // Requires setupInterstitialAd to have run, because interstitialAd is null until then.
        interstitialAd.loadAd();
    }
}
