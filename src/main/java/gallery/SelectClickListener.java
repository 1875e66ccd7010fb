/*
 * Toggles the selection of one row in a FolderAdapter (type 0) or a SheetGalleryAdapter (any other
 * type). Each adapter's state is updated in three places that must stay in step: the checkedStates
 * flag for the position, the holder's checkbox, and the list of selected files. Then the adapter's
 * shared controls are adjusted: the select-all button, and either the action layout or the bottom
 * sheet. The listener holds the position and holder from bind time and casts them according to
 * type.
 */
package gallery;

import android.app.Dialog;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SelectClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final int type;

    /**
     * The type must match the adapter class and the holder class, because both are cast in
     * onClick.
     */
    public SelectClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FolderAdapter folderAdapter = (FolderAdapter) this.adapter;
                int i = this.position;
                FolderAdapter.FolderViewHolder holder = (FolderAdapter.FolderViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(folderAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                SparseBooleanArray states = folderAdapter.checkedStates;
                Intrinsics.checkNotNull(states);
                // A stored true means the row is currently selected, so this tap deselects it; a
                // missing entry counts as unselected.
                if (states.get(i, false)) {
                    SparseBooleanArray updatedStates = folderAdapter.checkedStates;
                    Intrinsics.checkNotNull(updatedStates);
                    updatedStates.put(i, false);
                    holder.checkBox.setChecked(false);
                    // Removal is by equality and drops the first matching entry of pendingFiles.
                    folderAdapter.pendingFiles.remove(folderAdapter.files.get(i));
                    // The select-all button unchecks whenever the selection no longer covers every
                    // file. For example, with 3 files, deselecting one leaves 2, and 2 != 3.
                    if (folderAdapter.pendingFiles.size() != folderAdapter.files.size()) {
                        folderAdapter.selectAllButton.setChecked(false);
                        // The action layout hides only when the last selected file has been
                        // removed.
                        if (folderAdapter.pendingFiles.isEmpty()) {
                            folderAdapter.actionLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Selecting any row makes sure the action layout is visible, even if it is
                    // already shown.
                    folderAdapter.actionLayout.setVisibility(View.VISIBLE);
                    SparseBooleanArray updatedStates = folderAdapter.checkedStates;
                    Intrinsics.checkNotNull(updatedStates);
                    updatedStates.put(i, true);
                    folderAdapter.pendingFiles.add(folderAdapter.files.get(i));
                    holder.checkBox.setChecked(true);
                    // When the count reaches the total, the select-all button checks itself. For
                    // example, with 3 files and 2 already selected, the third tap makes 3 == 3.
                    if (folderAdapter.pendingFiles.size() == folderAdapter.files.size()) {
                        folderAdapter.selectAllButton.setChecked(true);
                        // This branch only ever sets the flag to true; clearing it is left to
                        // other code.
                        folderAdapter.selectionEnabled = true;
                    }
                }
                return;
            // Any type other than 0 is the sheet gallery: the same toggle, but a bottom sheet
            // takes the place of the action layout.
            default:
                SheetGalleryAdapter sheetAdapter = (SheetGalleryAdapter) this.adapter;
                int index = this.position;
                SheetGalleryAdapter.GalleryViewHolder sheetHolder = (SheetGalleryAdapter.GalleryViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(sheetAdapter, "this$0");
                Intrinsics.checkNotNullParameter(sheetHolder, "$holder");
                SparseBooleanArray sheetStates = sheetAdapter.checkedStates;
                Intrinsics.checkNotNull(sheetStates);
                // As above, a stored true means this tap deselects the row.
                if (sheetStates.get(index, false)) {
                    SparseBooleanArray updatedStates = sheetAdapter.checkedStates;
                    Intrinsics.checkNotNull(updatedStates);
                    updatedStates.put(index, false);
                    sheetHolder.checkBox.setChecked(false);
                    sheetAdapter.selectedFiles.remove(sheetAdapter.files.get(index));
                    if (sheetAdapter.selectedFiles.size() != sheetAdapter.files.size()) {
                        sheetAdapter.selectAllButton.setChecked(false);
                        if (sheetAdapter.selectedFiles.isEmpty()) {
                            // The bottom sheet must not be null; it is dismissed only when it is
                            // showing and nothing is left selected.
                            Dialog dialog = sheetAdapter.bottomSheet;
                            Intrinsics.checkNotNull(dialog);
                            if (dialog.isShowing()) {
                                BottomSheetDialog sheetDialog = sheetAdapter.bottomSheet;
                                Intrinsics.checkNotNull(sheetDialog);
                                sheetDialog.dismiss();
                            }
                        }
                    }
                } else {
                    // Selecting a row opens the sheet if it is not already showing, so repeated
                    // selections do not show it again.
                    Dialog dialog = sheetAdapter.bottomSheet;
                    Intrinsics.checkNotNull(dialog);
                    if (!dialog.isShowing()) {
                        BottomSheetDialog sheetDialog = sheetAdapter.bottomSheet;
                        Intrinsics.checkNotNull(sheetDialog);
                        sheetDialog.show();
                    }
                    SparseBooleanArray updatedStates = sheetAdapter.checkedStates;
                    Intrinsics.checkNotNull(updatedStates);
                    updatedStates.put(index, true);
                    sheetAdapter.selectedFiles.add(sheetAdapter.files.get(index));
                    sheetHolder.checkBox.setChecked(true);
                    // Selecting the last unselected file checks select-all and sets allSelected to
                    // true.
                    if (sheetAdapter.selectedFiles.size() == sheetAdapter.files.size()) {
                        sheetAdapter.selectAllButton.setChecked(true);
                        sheetAdapter.allSelected = true;
                    }
                }
        }
    }
}
