/*
 * The Runnable's meaning is fixed by b, which is the kind passed last to the constructor, and c, d
 * and e are cast per branch. Branch 3 stores a picked tree Uri for FolderSource, lists its
 * children, and hands the Uris to the UI thread through FolderSourceLoadTask. Any kind other than
 * 1 and 3 stores the statuses tree for StatusSaver, runs f0_2 on the current thread, and then
 * posts StatusSaverUiTask with 3 to the main looper.
 */
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.teltezo.web.whats.scanner.status.saver.activity.FolderSource;
import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;

import app.ui.callbacks.FolderSourceLoadTask;
import app.ui.callbacks.StatusSaverUiTask;
import documents.TreeFile;
import documents.TreeNode;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

// Runs one of several deferred tasks; b selects the task, c to e are its inputs.
public final class g_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    public g_2(Object c, Object d, Object e, int kind) {
        this.b = kind;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.f((com.applovin.exoplayer2.b.g_2.a_2) c,
                        (com.applovin.exoplayer2.v_2) d, (com.applovin.exoplayer2.c.h_2) e);
                return;
            case 3: {
                // A documents tree was picked: it is kept so later visits skip the picker, and its
                // children other than .nomedia are listed.
                FolderSource source = (FolderSource) c;
                Uri treeUri = (Uri) ((Ref.ObjectRef) d).element;
                ArrayList<Uri> uris = (ArrayList<Uri>) ((Ref.ObjectRef) e).element;
                // commit writes the preference synchronously before the listing starts, so the Uri
                // is stored even if the listing below throws.
                source.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE).edit()
                        .putString("documentsUriii", treeUri.toString()).commit();
                // Children are appended to the list already held in e rather than to a new one.
                // That same list is then wrapped in a fresh holder for FolderSourceLoadTask.
                for (TreeNode node : TreeNode.fromUri(source, treeUri).listChildren()) {
                    Uri uri = ((TreeFile) node).uri;
                    if (!uri.toString().endsWith(".nomedia")) {
                        uris.add(uri);
                    }
                }
                Ref.ObjectRef holder = new Ref.ObjectRef<>();
                holder.element = uris;
                source.runOnUiThread(new FolderSourceLoadTask(source, holder, 1));
                return;
            }
            default: {
                // A statuses tree was picked: it is kept under URrrL, read as a stored one is, and
                // the recent list is shown, or the empty text when nothing was found.
                StatusSaver saver = (StatusSaver) d;
                // In this branch c holds the tree Uri and d the saver, the reverse of branch 3's
                // order.
                String treeUri = String.valueOf(((Ref.ObjectRef) c).element);
                saver.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE).edit()
                        .putString("URrrL", treeUri).commit();
                // The f0_2 task runs here on the current thread, so StatusSaverUiTask is queued
                // only after it has returned.
                new com.applovin.exoplayer2.b.f0_2(saver, 6, treeUri).run();
                new Handler(Looper.getMainLooper()).post(new StatusSaverUiTask(saver, 3));
                return;
            }
        }
    }
}
