/*
 * Handles a tap on the gallery's delete bar through FolderDeleteClickListener.askDelete, so the
 * confirmation dialog is the same one. Only the delete row's listener differs: a DialogOkListener
 * given the adapter, its selected list and the shown dialog.
 */
package listeners;

import android.view.View;

import gallery.DialogOkListener;
import gallery.GalleryAdapter;
import handlers.FolderDeleteClickListener;

/**
 * The bottom bar of GalleryAdapter (kind 3): asks before the selected documents are deleted.
 */
public final class GalleryDeleteClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int kind;

    public GalleryDeleteClickListener(GalleryAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FolderDeleteClickListener.askDelete(adapter.context, dialog -> new DialogOkListener(adapter, adapter.selected, dialog, 0));
    }
}
