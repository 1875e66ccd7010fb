package d;

import android.os.Handler;
import android.os.Looper;

import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;

import app.ui.callbacks.StatusSaverUiTask;
import app.ui.callbacks.StatusSaverVisibilityTask;
import fileutil.FileChecks;
import model.StatusItem;

import java.io.File;
import java.util.Arrays;

// Lists the status folder c off the main thread into d's recent statuses (b is the kind, 3).
public final class m_2 implements Runnable {
    public final int b;
    public final File c;
    public final StatusSaver d;

    public m_2(File dir, int kind, StatusSaver saver) {
        this.b = kind;
        this.c = dir;
        this.d = saver;
    }

    @Override
    public final void run() {
        // Kind 3, the only one: recent statuses in name order, without empty or skipped files.
        File[] files = c.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.length() > 0L && !FileChecks.shouldSkip(file)) {
                    d.recentStatuses.add(new StatusItem(file));
                }
            }
        }
        Runnable next = d.recentStatuses.isEmpty() ? new StatusSaverVisibilityTask(d, 3) : new StatusSaverUiTask(d, 1);
        new Handler(Looper.getMainLooper()).post(next);
    }
}
