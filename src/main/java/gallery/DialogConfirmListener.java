/*
 * This is the confirm button handler for a FolderAdapter dialog. It starts a background thread
 * that runs an f0_2 task built from the selected list, the code 8 and the adapter, then dismisses
 * the dialog.
 */
package gallery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.exoplayer2.b.f0_2;

import java.util.ArrayList;
import java.util.List;

public final class DialogConfirmListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final Dialog dialog;
    public final List selectedList;

    public DialogConfirmListener(FolderAdapter folderAdapter, ArrayList arrayList,
            AlertDialog alertDialog) {
        this.adapter = folderAdapter;
        this.selectedList = arrayList;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        FolderAdapter folderAdapter = this.adapter;
        List list = this.selectedList;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(folderAdapter, "this$0");
        Intrinsics.checkNotNullParameter(list, "$selectedList");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The task runs off the UI thread, and the dialog closes at once without waiting for the
        // task to finish.
        new Thread(new f0_2(list, 8, folderAdapter)).start();
        dialog.dismiss();
    }
}
