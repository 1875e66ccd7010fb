/*
 * Deletes a list of files in whatever way the device's API level allows, with scan as the only
 * entry point. Below API 30, each file goes through File.delete and the method returns without
 * touching the launcher. From API 30, each absolute path is looked up in the media store's
 * external Files collection. Each match's row id becomes a content Uri, and one system delete
 * request covering all of them is launched through the launcher, wrapped in h_2.
 */
package actions;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.h_2;

import callbacks.FolderListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the files a screen selected. From API 30 the app may not delete other apps' media
 * itself, so the system is asked to, through the screen's launcher; below that they are deleted
 * directly.
 */
public final class FolderScanTask {
    public FolderListener listener;

    public final void scan(ActivityResultLauncher<h_2> launcher, List<File> files, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            for (File file : files) {
                file.delete();
            }
            return;
        }
        // Each file is found in the media store by its path.
        ContentResolver resolver = context.getContentResolver();
        Uri collection = MediaStore.Files.getContentUri("external");
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            try (Cursor cursor = resolver.query(collection, new String[] {MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[] {file.getAbsolutePath()}, null)) {
                // Only the first matching row is used, and a path with no row is passed over. So
                // three files with one of them unindexed yield two Uris, and if none match, no
                // request is launched.
                if (cursor != null && cursor.moveToFirst()) {
                    uris.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                }
            }
        }
        if (!uris.isEmpty()) {
            PendingIntent request = MediaStore.createDeleteRequest(resolver, uris);
            launcher.launch(new h_2(request.getIntentSender()));
        }
    }
}
