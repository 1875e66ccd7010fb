/*
 * One click listener class serves several buttons, chosen by kind. target is cast to the type that
 * kind expects, so a mismatched pair fails with ClassCastException when the button is tapped. The
 * select-all branch rebuilds pendingFiles and checkedStates together, so the positions and the
 * files stay in step. Both list branches end with notifyDataSetChanged, so the rows redraw their
 * check marks.
 */
package handlers;

import android.util.SparseBooleanArray;
import android.view.View;

import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppCleaner;

import gallery.FolderAdapter;
import gallery.SheetGalleryAdapter;

/**
 * kind 2 is WhatsAppCleaner's back button, 4 FolderAdapter's select-all and 5 the cancel button of
 * SheetGalleryAdapter's sheet.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 2 or 4 falls to the default branch, which casts target to
        // SheetGalleryAdapter.
        switch (kind) {
            case 2:
                ((WhatsAppCleaner) target).onBackPressed();
                return;
            case 4: {
                // When everything is selected a tap clears the selection and hides the action bar;
                // otherwise every row is selected.
                FolderAdapter adapter = (FolderAdapter) target;
                SparseBooleanArray checkedStates = adapter.checkedStates;
                // Both collections are cleared in either direction, so a partial selection never
                // survives a tap: the result is all rows or none.
                adapter.pendingFiles.clear();
                checkedStates.clear();
                // selectionEnabled works as the all-selected flag here. True means the previous
                // tap selected everything.
                if (adapter.selectionEnabled) {
                    adapter.selectionEnabled = false;
                    adapter.selectAllButton.setChecked(false);
                    adapter.actionLayout.setVisibility(View.GONE);
                } else {
                    adapter.selectionEnabled = true;
                    adapter.selectAllButton.setChecked(true);
                    // Key i in checkedStates matches files.get(i). For example, with 3 files, keys
                    // 0 to 2 become true and pendingFiles holds the 3 files in list order.
                    for (int i = 0; i < adapter.files.size(); i++) {
                        adapter.pendingFiles.add(adapter.files.get(i));
                        checkedStates.put(i, true);
                    }
                    adapter.actionLayout.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                // Cancel drops the whole selection and closes the sheet.
                SheetGalleryAdapter adapter = (SheetGalleryAdapter) target;
                adapter.selectedFiles.clear();
                adapter.checkedStates.clear();
                adapter.allSelected = false;
                adapter.selectAllButton.setChecked(false);
                // The sheet is dismissed only if it is showing, so cancelling after it has closed
                // just resets the selection.
                if (adapter.bottomSheet.isShowing()) {
                    adapter.bottomSheet.dismiss();
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
