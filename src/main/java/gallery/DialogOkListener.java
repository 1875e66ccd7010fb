/*
 * This is the OK button handler shared by two adapter dialogs, chosen by the type code. Type 0
 * runs a SelectionTask with code 4 for a GalleryAdapter. Any other type runs one with code 5 for a
 * SheetGalleryAdapter. In each case the task starts on a new thread and the dialog is dismissed
 * right away.
 */
package gallery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import common.SelectionTask;

import java.util.ArrayList;
import java.util.List;

public final class DialogOkListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Dialog dialog;
    public final List selectedList;
    public final int type;

    /**
     * The adapter is stored untyped and cast in onClick, so the type passed here must match the
     * adapter's class or a ClassCastException follows.
     */
    public DialogOkListener(RecyclerView.Adapter adapter, ArrayList arrayList, AlertDialog alertDialog, int i) {
        this.type = i;
        this.adapter = adapter;
        this.selectedList = arrayList;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GalleryAdapter galleryAdapter = (GalleryAdapter) this.adapter;
                List list = this.selectedList;
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(list, "$selectedList");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The SelectionTask receives the selected list, the code 4 and this adapter;
                // dismissal does not wait for the thread.
                new Thread(new SelectionTask(list, 4, galleryAdapter)).start();
                dialog.dismiss();
                return;
            // Any type other than 0 is treated as a SheetGalleryAdapter dialog, and its task uses
            // the code 5 instead of 4.
            default:
                SheetGalleryAdapter sheetAdapter = (SheetGalleryAdapter) this.adapter;
                List sheetList = this.selectedList;
                Dialog sheetDialog = this.dialog;
                Intrinsics.checkNotNullParameter(sheetAdapter, "this$0");
                Intrinsics.checkNotNullParameter(sheetList, "$selectedList");
                Intrinsics.checkNotNullParameter(sheetDialog, "$dialog");
                new Thread(new SelectionTask(sheetList, 5, sheetAdapter)).start();
                sheetDialog.dismiss();
        }
    }
}
