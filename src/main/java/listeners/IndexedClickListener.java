package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.teltezo.web.whats.scanner.status.saver.R;

import actions.DialogDismissListener;
import gallery.DialogOkListener;
import gallery.GalleryAdapter;

/**
 * The bottom bar of GalleryAdapter (kind 3): asks before the selected documents are deleted.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int kind;

    public IndexedClickListener(GalleryAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.RoundedCornersDialog);
        View popupView = View.inflate(adapter.context, R.layout.delete_box, null);
        builder.setView(popupView);
        AlertDialog dialog = builder.create();
        dialog.show();
        popupView.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 3));
        popupView.findViewById(R.id.delete).setOnClickListener(new DialogOkListener(adapter, adapter.selected, dialog, 0));
        popupView.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog, 4));
    }
}
