/*
 * Handles toolbar taps by action number. Action 0 opens DirectChat, 1 opens WhatsAppGallery after
 * checking storage permissions, and any other value calls r() on the activity's drawer layout. The
 * screen routes go through startWithInterstitial and then rebuild the interstitial.
 */
package actions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltezo.web.whats.scanner.status.saver.MainActivity;
import com.teltezo.web.whats.scanner.status.saver.activity.DirectChat;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ToolbarClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        switch (action) {
            case 0: {
                // Direct chat needs no storage permission, so it opens without a check.
                activity.startWithInterstitial(activity, new Intent(activity, DirectChat.class));
                activity.setupInterstitialAd();
                return;
            }
            case 1: {
                // Read and write must both be granted. Otherwise the 102 request below fires and
                // nothing opens; the user has to tap again after granting.
                boolean hasPermissions = (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (hasPermissions) {
                    activity.startWithInterstitial(activity, new Intent(activity, WhatsAppGallery.class));
                    activity.setupInterstitialAd();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 102);
                }
                return;
            }
            default: {
                // Neither an interstitial nor a permission check is involved in this path.
                activity.drawerLayout.r();
                return;
            }
        }
    }
}
