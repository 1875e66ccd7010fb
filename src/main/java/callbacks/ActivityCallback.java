package callbacks;

import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import androidx.activity.g_2;
import androidx.activity.result.b_2;

/**
 * Receives the system's answer to a delete request; kind 4 is FolderSource, 5 StatusSaver and 6
 * WhatsAppGallery. Whatever the answer, the screen leaves its selection state.
 */
public final class ActivityCallback implements b_2 {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void a(Object result) {
        switch (kind) {
            case 4:
                new g_2(target, 12).run();
                return;
            case 5:
                // The request is answered, so no delete is pending any more.
                ((StatusSaver) target).setPendingUri(null);
                return;
            default:
                ((WhatsAppGallery) target).binding.selectAll.setChecked(false);
                return;
        }
    }
}
