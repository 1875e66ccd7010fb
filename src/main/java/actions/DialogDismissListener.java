/*
 * A click listener that dismisses its dialog; the variant is stored but does not change the
 * behaviour.
 */
package actions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int variant;
    public final Dialog dialog;

    public DialogDismissListener(AlertDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    // Every variant dismisses the dialog.
    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
