/*
 * Runs toolbar and bottom sheet actions against the shared selection state of a
 * SheetGalleryAdapter: selectedFiles, checkedStates, allSelected, selectAllButton and bottomSheet.
 * Sharing and select-all update all of these together and then call notifyDataSetChanged, so every
 * row's check mark is redrawn. Delete hands the work to DialogOkListener, which runs only after
 * the user confirms in a dialog. bottomSheet and checkedStates must be non-null for share and
 * select-all, or the Kotlin null checks throw.
 */
package gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.teltezo.web.whats.scanner.status.saver.R;

import actions.DialogDismissListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * action 0 shares the selected files, action 1 asks before deleting them, and any other value
 * toggles select-all on SheetGalleryAdapter.
 */
public final class ToolbarActionListener implements View.OnClickListener {
     public final int action;
    public final SheetGalleryAdapter gallery;

    public final void onClick(View v) {
        switch (action){
            case 0: {

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "This is file share from " + gallery.context.getResources().getString(R.string.app_name));
                        // The MIME type is fixed to image/jpeg for every file in the share.
                        intent.setType("image/jpeg");
                        ArrayList uriArray = new ArrayList();
                        Iterator iterator = gallery.selectedFiles.iterator();


                        while (iterator.hasNext()) {
                            File file = (File) iterator.next();
                            Context context = gallery.context;
                            // Rebuilding the File from its absolute path gives FileProvider an
                            // absolute file to match against its configured roots.
                            file = new File(file.getAbsolutePath());
                            // The authority must match a FileProvider declared in the manifest
                            // whose paths cover each file; otherwise getUriForFile throws
                            // IllegalArgumentException.
                            Object uri = FileProvider.getUriForFile(context, "com.teltezo.web.whats.scanner.status.saver", file);
                            uriArray.add(uri);
                        }
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArray);
                        gallery.context.startActivity(intent);
                        // The selection is cleared as soon as the share activity is launched,
                        // whether or not the user goes on to complete the share.
                        gallery.selectedFiles.clear();
                        SparseBooleanArray checkedStates = gallery.checkedStates;
                        Intrinsics.checkNotNull(checkedStates);
                        checkedStates.clear();
                        gallery.allSelected = false;
                        gallery.selectAllButton.setChecked(false);
                        Dialog sheet = (Dialog) gallery.bottomSheet;
                        Intrinsics.checkNotNull(sheet);
                        // The sheet is dismissed only if it is showing.
                        if (sheet.isShowing()) {
                            sheet = (Dialog) gallery.bottomSheet;
                            Intrinsics.checkNotNull(sheet);

                            sheet.dismiss();
                        }

                        gallery.notifyDataSetChanged();

                    break;
            }

            case 1: {
                SheetGalleryAdapter adapter = this.gallery;
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                // The same list object, not a copy, goes to DialogOkListener, so any change to
                // selectedFiles before the user confirms is seen by it.
                ArrayList<File> finalSelectedFiles = adapter.selectedFiles;

                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.RoundedCornersDialog);

                // The adapter's context must be an Activity, or this cast throws
                // ClassCastException.
                LayoutInflater inflater = ((Activity) adapter.context).getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "context as Activity).layoutInflater");

                View popupView = inflater.inflate(R.layout.delete_box, null);

                builder.setView(popupView);

                AlertDialog popupDialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(popupDialog, "builder.create()");

                popupDialog.show();

                // The buttons are looked up in popupView itself, so finding them does not depend
                // on the dialog having been shown first.
                View closeButton = (ImageView) popupView.findViewById(R.id.close);
                View deleteButton = (LinearLayout) popupView.findViewById(R.id.delete);
                View cancelButton = (LinearLayout) popupView.findViewById(R.id.cancel);

                // Close and cancel only dismiss the dialog; they differ only in the type passed, 3
                // and 4.
                closeButton.setOnClickListener(new DialogDismissListener(popupDialog,3));

                // Only this button leads to deletion, through DialogOkListener with the captured
                // file list and the dialog.
                deleteButton.setOnClickListener(new DialogOkListener(adapter, finalSelectedFiles, popupDialog, 1));

                cancelButton.setOnClickListener(new DialogDismissListener(popupDialog,4));


            break;
            }

            default: {
                SheetGalleryAdapter adapter1 = this.gallery;

                // If everything is selected, the tap clears the selection and hides the sheet;
                // otherwise it selects every file.
                if(adapter1.allSelected){
                    adapter1.allSelected = false;
                    adapter1.selectAllButton.setChecked(false);
                    adapter1.selectedFiles.clear();

                    Dialog sheet = adapter1.bottomSheet;
                    Intrinsics.checkNotNull(sheet);
                    if (sheet.isShowing()) {
                        sheet = adapter1.bottomSheet;
                        Intrinsics.checkNotNull(sheet);

                        sheet.dismiss();
                    }

                    SparseBooleanArray checkedStates = adapter1.checkedStates;
                    Intrinsics.checkNotNull(checkedStates);
                    checkedStates.clear();

                }else {
                    // Clearing first stops files from a partial selection being added twice by the
                    // loop below.
                    adapter1.selectedFiles.clear();
                    SparseBooleanArray checkedStates = adapter1.checkedStates;
                    Intrinsics.checkNotNull(checkedStates);
                    checkedStates.clear();
                    adapter1.allSelected = true;
                    adapter1.selectAllButton.setChecked(true);

                    int i = 0;

                    // i advances with the iterator, so each file's index in files becomes its
                    // checkedStates key. For example, three files set keys 0, 1 and 2 to true and
                    // add all three to selectedFiles.
                    for(Iterator iterator = adapter1.files.iterator(); iterator.hasNext(); ++i) {
                        File item = (File) iterator.next();
                        adapter1.selectedFiles.add(item);
                        SparseBooleanArray states = adapter1.checkedStates;
                        Intrinsics.checkNotNull(states);
                        states.put(i, true);
                    }

                    Dialog sheet = adapter1.bottomSheet;
                    Intrinsics.checkNotNull(sheet);
                    // The sheet is shown only if it is hidden.
                    if (!sheet.isShowing()) {
                        sheet = adapter1.bottomSheet;
                        Intrinsics.checkNotNull(sheet);
                        sheet.show();

                    }
                }
                // Both branches redraw every row, so each row's radio button picks up the new
                // checkedStates.
                adapter1.notifyDataSetChanged();
                break;
            }

        }


    }

    public ToolbarActionListener(SheetGalleryAdapter gallery, int action) {
        this.action = action;
        this.gallery = gallery;
    }

}
