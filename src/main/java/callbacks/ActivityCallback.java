/*
 * The result argument is never read. kind decides how target is cast, and any value other than 4
 * and 5 goes to the WhatsAppGallery branch, so a target of another type fails with a
 * ClassCastException. Kind 4 hands its target to androidx.activity.g_2 with 12 and runs it at once
 * on the calling thread.
 */
package callbacks;

import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import androidx.activity.g_2;
import androidx.activity.result.b_2;

/**
 * Receives the system's answer to a delete request, whatever it is: kind 4 unchecks FolderSource's
 * select-all, 5 clears StatusSaver's pending Uri, 6 unchecks WhatsAppGallery's select-all.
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
