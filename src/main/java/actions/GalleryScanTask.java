/*
 * Scans two folders on a worker thread. It first puts WhatsAppGalleryVisibilityTask with 1 on the
 * UI thread. Afterwards it posts WhatsAppGalleryLoadTask to the main looper with the two copied
 * lists and a fresh empty list, each carried in its own Ref.ObjectRef holder.
 */
package actions;

import android.os.Handler;
import android.os.Looper;

import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import app.ui.callbacks.WhatsAppGalleryLoadTask;
import app.ui.callbacks.WhatsAppGalleryVisibilityTask;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;

// Runs the gallery's first load off the main thread: the videos of two folders (kind 2).
public final class GalleryScanTask implements Runnable {
    public final int kind;
    public final WhatsAppGallery gallery;
    public final File first;
    public final File second;

    public GalleryScanTask(WhatsAppGallery gallery, File first, File second, int kind) {
        this.kind = kind;
        this.gallery = gallery;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kind 2, the only one: the videos of both folders. collectVideos appends to one shared
        // list, so each folder's part is copied out before the next scan.
        gallery.runOnUiThread(new WhatsAppGalleryVisibilityTask(gallery, 1));
        Ref.ObjectRef firstFiles = new Ref.ObjectRef<>();
        firstFiles.element = new ArrayList<>(gallery.collectVideos(first));
        // mediaFiles is emptied only after the first result has been copied into a new ArrayList,
        // so clearing it cannot shrink firstFiles.
        gallery.mediaFiles.clear();
        Ref.ObjectRef secondFiles = new Ref.ObjectRef<>();
        secondFiles.element = new ArrayList<>(gallery.collectVideos(second));
        Ref.ObjectRef combinedFiles = new Ref.ObjectRef<>();
        combinedFiles.element = new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(new WhatsAppGalleryLoadTask(combinedFiles, secondFiles, firstFiles, gallery));
    }
}
