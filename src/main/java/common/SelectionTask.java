/*
 * One Runnable serves two adapters, and any kind other than 4 takes the sheet path, so list and
 * adapter must match the chosen kind. Kind 4 deletes each Uri through DocumentsContract and prints
 * and skips a failure, so the later Uris are still tried. The other path hands the whole list to
 * the sheet adapter's listener in one call. Either way, b_2 is posted to the main looper even when
 * nothing was deleted.
 */
package common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;

import androidx.activity.b_2;

import gallery.GalleryAdapter;
import gallery.SheetGalleryAdapter;

import java.io.File;
import java.util.List;

/**
 * Deletes a confirmed selection off the main thread, then posts the adapter's reset. Kind 4 takes
 * a GalleryAdapter's document Uris, kind 5 a SheetGalleryAdapter's files.
 */
public final class SelectionTask implements Runnable {
    public final List list;
    public final int kind;
    public final Object adapter;

    public SelectionTask(List list, int kind, Object adapter) {
        this.list = list;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            GalleryAdapter galleryAdapter = (GalleryAdapter) adapter;
            for (Object uri : list) {
                try {
                    DocumentsContract.deleteDocument(galleryAdapter.context.getContentResolver(), (Uri) uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            new Handler(Looper.getMainLooper()).post(new b_2(galleryAdapter, 10));
            return;
        }
        SheetGalleryAdapter galleryAdapter2 = (SheetGalleryAdapter) adapter;
        if (!list.isEmpty()) {
            galleryAdapter2.listener.onFilesSelected((List<File>) list);
        }
        new Handler(Looper.getMainLooper()).post(new b_2(galleryAdapter2, 11));
    }
}
