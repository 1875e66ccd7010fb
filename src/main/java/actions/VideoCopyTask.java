/*
 * A runnable that copies a status video to a destination file off the main thread, then posts a
 * MainThreadTask with variant 2 back to the main looper. The copy streams bytes from the status
 * item's path. Any failure is only logged, and the main-thread task is posted whether or not the
 * copy happened.
 */
package actions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;


import model.StatusItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCopyTask implements Runnable {
    public final File file;
    public final StatusItem status;
    public final File destFile;
    public final Context context;
    public final ConstraintLayout layout;

    public VideoCopyTask(File file, StatusItem status, File destFile, Context context, ConstraintLayout layout) {
        this.file = file;
        this.status = status;
        this.destFile = destFile;
        this.context = context;
        this.layout = layout;
    }

    @Override public void run() {
        // Existence is checked on file, while the bytes are read from status.path.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(status.path);
                 OutputStream out = new FileOutputStream(destFile)) {
                byte[] buffer = new byte[1024];
                int read;
                // read returns -1 at end of stream; a 0 return would also end the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                Log.v("", "Video file saved successfully.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posted even when file is missing or the copy threw, so the main-thread step always runs.
        new Handler(Looper.getMainLooper()).post(new MainThreadTask(context, destFile, layout, status, 2));
    }
}
