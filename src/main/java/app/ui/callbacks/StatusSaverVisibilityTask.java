/*
 * Runnable that sets StatusSaver's grid, progress bar and empty text for one of four outcomes
 * chosen by variant: show a fresh grid of recent statuses, hide the grid, show the empty text, or
 * show the empty text along with a toast. Only variant 0 creates an adapter, which it stores in
 * the activity's statusAdapter field. Each branch reads StatusSaver.binding and throws if it is
 * null, and because it changes views it must run on the UI thread.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;

import databinding.StatusSaverBinding;

import gallery.StatusDownloadAdapter;

import java.util.ArrayList;

import model.StatusItem;

import kotlin.jvm.internal.Intrinsics;

public final class StatusSaverVisibilityTask implements Runnable {
    public final int variant;
    public final StatusSaver saver;

    @Override
    public final void run() {
        // 0 builds the grid, 1 hides it and 2 shows the empty state; any other value shows the
        // empty state plus a toast.
        switch (variant) {
            // Same steps as variant 1 of StatusSaverUiTask: no emptiness check, and a new
            // StatusDownloadAdapter is stored in statusAdapter, attached and refreshed.
            case 0:
                StatusSaver statusSaver = this.saver;
                Intrinsics.checkNotNullParameter(statusSaver, "this$0");
                StatusSaverBinding binding = statusSaver.binding;
                Intrinsics.checkNotNull(binding);
                binding.recyclerView.setVisibility(View.VISIBLE);
                StatusSaverBinding binding2 = statusSaver.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.progress.setVisibility(View.GONE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(statusSaver, 2);
                ArrayList<StatusItem> recentStatuses = statusSaver.recentStatuses;
                StatusSaverBinding binding3 = statusSaver.binding;
                Intrinsics.checkNotNull(binding3);
                TextView textView = binding3.empty;
                Intrinsics.checkNotNullExpressionValue(textView, "binding!!.empty");
                StatusSaverBinding binding4 = statusSaver.binding;
                Intrinsics.checkNotNull(binding4);
                ConstraintLayout constraintLayout = binding4.container;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding!!.container");
                // Replaces any earlier statusAdapter; the new one gets the recent list, the empty
                // text, the activity twice and the container layout.
                statusSaver.statusAdapter = new StatusDownloadAdapter(statusSaver, recentStatuses, textView, statusSaver, constraintLayout);
                StatusSaverBinding binding5 = statusSaver.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.recyclerView.setLayoutManager(gridLayoutManager);
                StatusSaverBinding binding6 = statusSaver.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.recyclerView.setAdapter(statusSaver.statusAdapter);
                RecyclerView.Adapter statusAdapter = statusSaver.statusAdapter;
                Intrinsics.checkNotNull(statusAdapter);
                statusAdapter.notifyDataSetChanged();
                return;
            // Hides only the grid; the progress bar and empty text are left as they are.
            case 1:
                StatusSaver statusSaver2 = this.saver;
                Intrinsics.checkNotNullParameter(statusSaver2, "this$0");
                StatusSaverBinding binding7 = statusSaver2.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.recyclerView.setVisibility(View.GONE);
                return;
            // Shows the empty text and hides the progress bar, but leaves the grid's visibility
            // alone, so a grid that was showing stays visible unless variant 1 also runs.
            case 2:
                StatusSaver statusSaver3 = this.saver;
                Intrinsics.checkNotNullParameter(statusSaver3, "this$0");
                StatusSaverBinding binding8 = statusSaver3.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.empty.setVisibility(View.VISIBLE);
                StatusSaverBinding binding9 = statusSaver3.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.progress.setVisibility(View.GONE);
                return;
            // Any variant other than 0 to 2, for example 3, makes the same view changes as variant
            // 2 and adds a short toast.
            default:
                StatusSaver statusSaver4 = this.saver;
                Intrinsics.checkNotNullParameter(statusSaver4, "this$0");
                StatusSaverBinding binding10 = statusSaver4.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.progress.setVisibility(View.GONE);
                StatusSaverBinding binding11 = statusSaver4.binding;
                Intrinsics.checkNotNull(binding11);
                binding11.empty.setVisibility(View.VISIBLE);
                Toast.makeText(statusSaver4, "no files found", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * Variant stored without a range check.
     */
    public StatusSaverVisibilityTask(StatusSaver statusSaver, int i) {
        this.variant = i;
        this.saver = statusSaver;
    }
}
