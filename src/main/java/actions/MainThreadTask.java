/*
 * Each kind reads c to f in its own order. Kind 1 expects the activity, the ProgressDialog, a
 * Context and the Intent. Kind 2 expects a Context, the saved File, a ConstraintLayout and the
 * StatusItem. Any other kind expects the WhatsAppCleaner followed by three Ref.ObjectRef holders
 * of Strings. Nothing is checked in the constructor, so a wrong order or type only surfaces when
 * run throws a ClassCastException.
 */
package actions;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppCleaner;

import databinding.StorageBinding;
import model.StatusItem;
import kotlin.jvm.internal.Ref;

import java.io.File;

// Runs one of several deferred main-thread tasks; kind selects the task, c to f are its inputs.
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * kind is passed last although it is stored first, while the four objects keep their c, d, e,
     * f order.
     */
    public MainThreadTask(Object c, Object d, Object e, Object f, int kind) {
        this.kind = kind;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // The wait dialog is over: the interstitial shows first when one is ready, and the
                // screen opens once it is closed; otherwise the screen opens at once.
                MediaSaveActivity activity = (MediaSaveActivity) c;
                Context context = (Context) e;
                Intent intent = (Intent) f;
                ((ProgressDialog) d).dismiss();
                // The listener is attached before showAd and is given the same context and intent.
                // The early return keeps the screen from also being started here.
                if (activity.interstitialAd.isReady()) {
                    activity.interstitialAd.setListener(new InterstitialCallback(activity, context, intent));
                    activity.interstitialAd.showAd();
                    return;
                }
                context.startActivity(intent);
                return;
            }
            case 2:
                // The status copy is done: notify with the saved file.
                NotificationHelper.showNotification((Context) c, (ConstraintLayout) e, (StatusItem) f, (File) d);
                return;
            default: {
                // The folder sizes arrive as video, audio, images.
                StorageBinding storage = ((WhatsAppCleaner) c).cleanerLayoutBinding.storage;
                storage.sizeVideo.setText((String) ((Ref.ObjectRef) d).element);
                storage.sizeAudio.setText((String) ((Ref.ObjectRef) e).element);
                storage.sizeImage.setText((String) ((Ref.ObjectRef) f).element);
                return;
            }
        }
    }
}
