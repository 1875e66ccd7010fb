package com.applovin.exoplayer2.d;

import android.os.Handler;
import android.os.Looper;

import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import app.ui.callbacks.WhatsAppGalleryLoadTask;
import app.ui.callbacks.WhatsAppGalleryVisibilityTask;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;

// Runs the gallery's first load off the main thread: the videos of folders d and e for gallery c (b is the kind, 2).
public final class b0_2 implements Runnable {
    public final int b;
    public final WhatsAppGallery c;
    public final File d;
    public final File e;

    public b0_2(WhatsAppGallery gallery, File first, File second, int kind) {
        this.b = kind;
        this.c = gallery;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void run() {
        // Kind 2, the only one: the videos of both folders. collectVideos appends to one shared
        // list, so each folder's part is copied out before the next scan.
        WhatsAppGallery gallery = c;
        gallery.runOnUiThread(new WhatsAppGalleryVisibilityTask(gallery, 1));
        Ref.ObjectRef firstFiles = new Ref.ObjectRef<>();
        firstFiles.element = new ArrayList<>(gallery.collectVideos(d));
        gallery.mediaFiles.clear();
        Ref.ObjectRef secondFiles = new Ref.ObjectRef<>();
        secondFiles.element = new ArrayList<>(gallery.collectVideos(e));
        Ref.ObjectRef combinedFiles = new Ref.ObjectRef<>();
        combinedFiles.element = new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(new WhatsAppGalleryLoadTask(combinedFiles, secondFiles, firstFiles, gallery));
    }
}
