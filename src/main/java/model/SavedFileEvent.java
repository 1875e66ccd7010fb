/*
 * Building the object is its whole effect: the constructor asks the media scanner to scan the
 * file's absolute path, with no MIME type and no completion callback.
 */
package model;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Has the media scanner index a saved file, so it shows up in galleries.
 */
public final class SavedFileEvent {

    public SavedFileEvent(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
