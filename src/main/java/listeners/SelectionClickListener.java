/*
 * Toggles select-all for a GalleryAdapter, in the same way as the FolderAdapter branch of
 * IndexedClickListener, but on this adapter's selected list, checkedStates, isAllSelected flag and
 * bottomBar.
 */
package listeners;

import android.util.SparseBooleanArray;
import android.view.View;

import gallery.GalleryAdapter;

/**
 * Select-all of GalleryAdapter (kind 2): a tap when everything is selected clears the selection
 * and hides the bottom bar; otherwise every row is selected.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int kind;

    public SelectionClickListener(GalleryAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SparseBooleanArray checkedStates = adapter.checkedStates;
        // Clearing both collections first means a tap never keeps a partial selection; it yields
        // all rows or none.
        adapter.selected.clear();
        checkedStates.clear();
        if (adapter.isAllSelected) {
            adapter.isAllSelected = false;
            adapter.selectAllButton.setChecked(false);
            adapter.bottomBar.setVisibility(View.GONE);
        } else {
            adapter.isAllSelected = true;
            adapter.selectAllButton.setChecked(true);
            // The keys follow the files order. For example, with 2 files, keys 0 and 1 are set and
            // selected holds both files, ready for the delete bar.
            for (int i = 0; i < adapter.files.size(); i++) {
                adapter.selected.add(adapter.files.get(i));
                checkedStates.put(i, true);
            }
            adapter.bottomBar.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
