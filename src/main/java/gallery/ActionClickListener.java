/*
 * Handles a row click for one of three adapters, chosen by the type code given at construction.
 * Type 0 passes the position to a ButtonAdapter's item-click callback. Type 1 copies the tapped
 * status file into the downloader directory on a new thread and then refreshes the
 * StatusDownloadAdapter. Any other type hands the status file at that position to a
 * StatusSaveAdapter's save listener. The adapter is cast according to type, so the code and the
 * adapter's class must agree.
 */
package gallery;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import actions.StoragePaths;
import actions.VideoCopyTask;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import model.StatusItem;

public final class ActionClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    /**
     * This is the row position captured when the listener was made, usually at bind time, and not
     * looked up again on click.
     */
    public final int position;
    public final int type;

    public ActionClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        switch (this.type) {
            // For ButtonAdapter rows, the position goes straight to the adapter's item-click
            // callback.
            case 0:
                ButtonAdapter buttonAdapter = (ButtonAdapter) this.adapter;
                int i = this.position;
                Intrinsics.checkNotNullParameter(buttonAdapter, "this$0");
                buttonAdapter.clickItem.onItemClick(i);
                return;
            case 1:
                StatusDownloadAdapter downloadAdapter = (StatusDownloadAdapter) this.adapter;
                int index = this.position;
                Intrinsics.checkNotNullParameter(downloadAdapter, "this$0");
                Object obj = downloadAdapter.statuses.get(index);
                Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
                StatusItem statusItem = (StatusItem) obj;
                Context context = downloadAdapter.context;
                ConstraintLayout constraintLayout = downloadAdapter.container;
                // Creates the downloader directory if it is missing; if mkdirs fails, a short
                // Snackbar (-1 is LENGTH_SHORT) is shown on the adapter's container, which must
                // not be null.
                File file = StoragePaths.statusDownloaderDir;
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        Intrinsics.checkNotNull(constraintLayout);
                        Snackbar snackbar = Snackbar.make(constraintLayout, "Something went wrong", -1);
                        snackbar.show();
                    }
                }
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                // The copy keeps the status file's own name, so saving the same status twice
                // targets the same destination path.
                String valueOf = String.valueOf(statusItem.file.getName());
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file2 = new File(file.toString() + File.separator + valueOf);
                try {
                    // keeps the IOException handler legal for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    // The copy runs on its own thread, so this click returns before the file is
                    // written.
                    Thread thread = new Thread(new VideoCopyTask(file, statusItem, file2, context, constraintLayout));
                    thread.start();
                } catch (IOException e) {
                    Log.d("ContentValues", "copyFile: eeeee".toString());
                    e.printStackTrace();
                }
                // This reload runs right after the thread starts and does not wait for the copy;
                // if the directory is missing, a short error toast is shown instead.
                if (file.exists()) {
                    downloadAdapter.loadDownloadedFiles();
                    downloadAdapter.notifyDataSetChanged();
                    return;
                }
                Toast.makeText(downloadAdapter.context, "file error...", Toast.LENGTH_SHORT).show();
                return;
            // Any other type is treated as a StatusSaveAdapter, whose save listener receives the
            // status file at this position.
            default:
                StatusSaveAdapter adapter = (StatusSaveAdapter) this.adapter;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.saveListener.onSave(adapter.statuses.get(position).file);
        }
    }
}
