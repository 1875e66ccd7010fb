/*
 * Holds the storage card's views. MainThreadTask's default branch fills the three size TextViews
 * with ready-made strings, in the order video, audio, image, so no formatting happens here.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of the storage card included in the cleaner screen.
 */
public final class StorageBinding {
    public final ProgressBar progressBar;
    public final TextView sizeAudio;
    public final TextView sizeImage;
    public final TextView sizeVideo;
    public final TextView storage;

    public StorageBinding(ProgressBar progressBar, TextView sizeAudio, TextView sizeImage,
            TextView sizeVideo, TextView storage) {
        this.progressBar = progressBar;
        this.sizeAudio = sizeAudio;
        this.sizeImage = sizeImage;
        this.sizeVideo = sizeVideo;
        this.storage = storage;
    }
}
