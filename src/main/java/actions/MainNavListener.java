/*
 * Routes a main-screen button tap to one of three screens, chosen by the action number given at
 * construction. Each route goes through the activity's startWithInterstitial and then rebuilds its
 * interstitial ad. The two storage screens first check read and write storage permissions. Without
 * both permissions they only request them, and nothing opens.
 */
package actions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltezo.web.whats.scanner.status.saver.MainActivity;
import com.teltezo.web.whats.scanner.status.saver.activity.OpenWhatsApp;
import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppCleaner;

public final class MainNavListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainNavListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // Action 0 opens the OpenWhatsApp screen, 1 opens WhatsAppCleaner, and any other value
        // opens StatusSaver.
        switch (action) {
            case 0: {
                activity.startWithInterstitial(activity, new Intent(activity, OpenWhatsApp.class));
                // This runs right after startWithInterstitial returns, while that call's delayed
                // task is still pending. The interstitial is therefore replaced before that task
                // runs.
                activity.setupInterstitialAd();
                return;
            }
            case 1: {
                // Both permissions must be granted. If either is missing, the request branch is
                // taken.
                boolean hasPermissions = (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (hasPermissions) {
                    activity.startWithInterstitial(activity, new Intent(activity, WhatsAppCleaner.class));
                    activity.setupInterstitialAd();
                } else {
                    // Request code 102 comes back through the activity's permission-result
                    // callback. This listener does not navigate after a grant, so the user has to
                    // tap again.
                    ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 102);
                }
                return;
            }
            // Shares its permission flow with case 1 but opens StatusSaver instead.
            default: {
                boolean hasPermissions = (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (hasPermissions) {
                    activity.startWithInterstitial(activity, new Intent(activity, StatusSaver.class));
                    activity.setupInterstitialAd();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 102);
                }
                return;
            }
        }
    }
}
