/*
 * Click listener that dismisses the dialog given to it at construction; the clicked view is
 * ignored, and the int only picks a switch branch.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final int variant;
    public final Dialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int n) {
        this.variant = n;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // All four branches, including any n outside 0 to 2, run the same null check and dismiss,
        // so the variant value has no visible effect.
        switch (variant) {
            case 0 -> {
                Dialog dialog = this.dialog;
                // Throws if the stored dialog is null, so a listener built with a null dialog
                // fails only on its first click, not when it is constructed.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }
            case 1 -> {
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
            }
            case 2 -> {
                Dialog dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                dialog3.dismiss();
            }
            default -> {
                Dialog dialog4 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                dialog4.dismiss();
            }
        }
    }
}
