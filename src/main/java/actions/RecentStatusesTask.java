/*
 * Fills StatusSaver's shared recentStatuses list from one directory on a worker thread. It then
 * posts exactly one follow-up to the main looper: StatusSaverVisibilityTask with 3 when the list
 * is still empty, and StatusSaverUiTask with 1 otherwise. Items are appended to whatever the list
 * already holds, because nothing here clears it.
 */
package actions;

import android.os.Handler;
import android.os.Looper;

import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;

import app.ui.callbacks.StatusSaverUiTask;
import app.ui.callbacks.StatusSaverVisibilityTask;
import fileutil.FileChecks;
import model.StatusItem;

import java.io.File;
import java.util.Arrays;

// Lists the status folder off the main thread into the saver's recent statuses (kind 3).
public final class RecentStatusesTask implements Runnable {
    public final int kind;
    public final File dir;
    public final StatusSaver saver;

    public RecentStatusesTask(File dir, int kind, StatusSaver saver) {
        this.kind = kind;
        this.dir = dir;
        this.saver = saver;
    }

    @Override
    public final void run() {
        // Kind 3, the only one: recent statuses in name order, without empty or skipped files.
        File[] files = dir.listFiles();
        // listFiles returns null when dir is missing or is not a directory. In that case the scan
        // is skipped, and the follow-up depends only on what recentStatuses held before.
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.length() > 0L && !FileChecks.shouldSkip(file)) {
                    saver.recentStatuses.add(new StatusItem(file));
                }
            }
        }
        Runnable next = saver.recentStatuses.isEmpty() ? new StatusSaverVisibilityTask(saver, 3) : new StatusSaverUiTask(saver, 1);
        new Handler(Looper.getMainLooper()).post(next);
    }
}
