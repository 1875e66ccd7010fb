// Stand-in for Glide: loads a File, a content Uri or a Drawable into an ImageView, decoding images as a sampled bitmap
// and videos as a frame.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class Glide {
    /** The longest side a decoded thumbnail keeps, in pixels. */
    private static final int MAX_SIDE = 512;

    private final Context context;
    private Object model;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * Decodes on the calling thread with no cache, unlike Glide, which loads in the background and
     * caches its results.
     */
    public void into(ImageView view) {
        if (model instanceof Drawable) {
            view.setImageDrawable((Drawable) model);
            return;
        }
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            bitmap = decode(options);
        } catch (IOException | SecurityException e) {
            // Left empty, as a failed load is.
        }
        // A model that does not decode as an image is tried as a video frame; if both fail, the
        // view keeps its old image, where Glide clears the view when a load starts.
        if (bitmap == null) {
            bitmap = frame();
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private Bitmap decode(BitmapFactory.Options options) throws IOException {
        if (model instanceof File) {
            return BitmapFactory.decodeFile(((File) model).getPath(), options);
        }
        if (model instanceof Uri) {
            try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
                return in == null ? null : BitmapFactory.decodeStream(in, null, options);
            }
        }
        return null;
    }

    /** A frame of the video the model names, or null when it is none. */
    private Bitmap frame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (model instanceof File) {
                retriever.setDataSource(((File) model).getPath());
            } else {
                retriever.setDataSource(context, (Uri) model);
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // Nothing is left to free.
            }
        }
    }
}
