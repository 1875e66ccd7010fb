/*
 * Handles row clicks for two adapters, acting on the position captured when the listener was
 * created.
 */
package gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two adapters. Type 0 expects a SheetGalleryAdapter and any other type a
 * StatusSaveAdapter. A wrong pairing throws ClassCastException on click.
 */
public final class PositionClickListener implements View.OnClickListener {
     public final RecyclerView.Adapter adapter;
     public final int position;
     public final int type;

    public final void onClick(View view) {
        switch (type){

            case 0:
            SheetGalleryAdapter gallery = (SheetGalleryAdapter) adapter;

            Intrinsics.checkNotNullParameter(gallery, "this$0");
            // Modes 1 and 2 pass the clicked file to fileDeleteListener; any other mode ignores
            // the click.
            if (gallery.mode == 1 || gallery.mode == 2) {
                gallery.fileDeleteListener.onFileSelected(gallery.files.get(position));
            }

            break;

            default:
            StatusSaveAdapter sadapter = (StatusSaveAdapter) adapter;

                // The file is reported before the item is removed. notifyDataSetChanged then
                // rebinds every row, so later listeners receive the shifted positions.
                sadapter.deleteListener.onDelete((sadapter.statuses.get(position)).file);
                sadapter.statuses.remove(position);
                sadapter.notifyDataSetChanged();
            break;
        }

    }

    public PositionClickListener(RecyclerView.Adapter gallery, int position, int type) {
        this.type = type;
        this.adapter = gallery;
        this.position = position;
    }
}
