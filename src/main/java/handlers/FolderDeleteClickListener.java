/*
 * Handles a tap on a folder list's delete bar by opening a confirmation dialog built from the
 * delete_box layout. askDelete is the shared part. It creates and shows the dialog, then wires its
 * close, delete and cancel rows. The delete row's listener comes from a factory that receives the
 * dialog, so that listener can act on the same dialog. GalleryDeleteClickListener reuses askDelete
 * with a different confirm listener.
 */
package handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.teltezo.web.whats.scanner.status.saver.R;

import actions.DialogDismissListener;
import gallery.DialogConfirmListener;
import gallery.FolderAdapter;

import java.util.function.Function;

/**
 * The delete bar of FolderAdapter (kind 3): asks before the selected files are deleted.
 */
public final class FolderDeleteClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final int kind;

    public FolderDeleteClickListener(FolderAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The lambda runs inside askDelete after the dialog exists, so the DialogConfirmListener
        // receives that dialog together with the adapter's pendingFiles list.
        askDelete(adapter.context, dialog -> new DialogConfirmListener(adapter, adapter.pendingFiles, dialog));
    }

    /** Shows the delete_box dialog; its delete row gets the listener made for that dialog. */
    public static void askDelete(Context context, Function<AlertDialog, View.OnClickListener> deleteAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.RoundedCornersDialog);
        View popupView = View.inflate(context, R.layout.delete_box, null);
        builder.setView(popupView);
        AlertDialog dialog = builder.create();
        // The listeners are attached after show() and looked up on the inflated popupView, which
        // is the dialog's content.
        dialog.show();
        popupView.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 3));
        // The factory is applied only at this point, so the delete listener is always built for
        // the dialog that is already showing.
        popupView.findViewById(R.id.delete).setOnClickListener(deleteAction.apply(dialog));
        popupView.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog, 4));
    }
}
