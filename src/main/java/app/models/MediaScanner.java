/*
 * Removes a single Uri. Below API 30 this goes through ContentResolver.delete with no selection.
 * From API 30 a one-element delete request's IntentSender is wrapped in h_2 and handed to the
 * launcher. activity must be set before scan is called, since both paths read its content
 * resolver.
 */
package app.models;

import android.app.Activity;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.h_2;

import java.util.Collections;

/**
 * Deletes one media store entry for the activity: from API 30 by asking the system through the
 * launcher, below that directly.
 */
public final class MediaScanner {
    public Activity activity;

    public final void scan(ActivityResultLauncher<h_2> launcher, Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            activity.getContentResolver().delete(uri, null, null);
            return;
        }
        PendingIntent request = MediaStore.createDeleteRequest(activity.getContentResolver(), Collections.singletonList(uri));
        launcher.launch(new h_2(request.getIntentSender()));
    }
}
