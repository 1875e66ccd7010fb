/*
 * Holds an activity and its dialog so that a click from any view hands both to one static handler;
 * the view argument is never read.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.teltezo.web.whats.scanner.status.saver.activity.OpenWhatsApp;

/**
 * Click listener that passes the activity and dialog captured at construction to
 * OpenWhatsApp.onExitConfirmed.
 */
public final class OpenWhatsAppDialogListener implements View.OnClickListener {
    public final OpenWhatsApp activity;
    public final Dialog dialog;

    /**
     * Nothing here checks either argument for null.
     */
    public OpenWhatsAppDialogListener(OpenWhatsApp openWhatsApp, AlertDialog dialog) {
        this.activity = openWhatsApp;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OpenWhatsApp.onExitConfirmed(activity, dialog);
    }
}
