/*
 * Runnable that takes the StatusSaver activity out of its loading state in one of four ways chosen
 * by variant: a short toast, a grid of recent statuses, a grid of saved statuses, or a grid of
 * recent statuses that first checks for an empty list. The grid branches build a new adapter,
 * store it in the activity's statusAdapter or savedAdapter field, attach it to the shared
 * recyclerView with a two-column layout and ask for a full rebind. It touches views, so it must
 * run on the UI thread, and every branch except the toast needs StatusSaver.binding to be
 * non-null.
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
import gallery.StatusSaveAdapter;

import java.util.ArrayList;

import model.StatusItem;

import kotlin.jvm.internal.Intrinsics;

public final class StatusSaverUiTask implements Runnable {
    /**
     * 0 shows a toast, 1 the recent grid and 2 the saved grid; any other value takes the default
     * branch.
     */
    public final int variant;
    public final StatusSaver saver;

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                StatusSaver statusSaver = saver;
                Intrinsics.checkNotNullParameter(statusSaver, "this$0");
                // Only a toast is shown; the progress bar, grid and empty text keep whatever
                // visibility they had.
                Toast.makeText(statusSaver, "no files found", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                StatusSaver statusSaver2 = saver;
                Intrinsics.checkNotNullParameter(statusSaver2, "this$0");
                // A null binding throws at this check before any view changes.
                StatusSaverBinding binding = statusSaver2.binding;
                Intrinsics.checkNotNull(binding);
                binding.recyclerView.setVisibility(View.VISIBLE);
                StatusSaverBinding binding2 = statusSaver2.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.progress.setVisibility(View.GONE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(statusSaver2, 2);
                // Unlike the default branch, this one has no emptiness check, so an empty list
                // still gets a visible grid.
                ArrayList<StatusItem> recentStatuses = statusSaver2.recentStatuses;
                StatusSaverBinding binding3 = statusSaver2.binding;
                Intrinsics.checkNotNull(binding3);
                TextView textView = binding3.empty;
                Intrinsics.checkNotNullExpressionValue(textView, "binding!!.empty");
                StatusSaverBinding binding4 = statusSaver2.binding;
                Intrinsics.checkNotNull(binding4);
                ConstraintLayout constraintLayout = binding4.container;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding!!.container");
                // The new adapter replaces whatever statusAdapter held before; it is written to
                // the field first, then read back from it for setAdapter and for the refresh.
                statusSaver2.statusAdapter = new StatusDownloadAdapter(statusSaver2, recentStatuses, textView, statusSaver2, constraintLayout);
                StatusSaverBinding binding5 = statusSaver2.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.recyclerView.setLayoutManager(gridLayoutManager);
                StatusSaverBinding binding6 = statusSaver2.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.recyclerView.setAdapter(statusSaver2.statusAdapter);
                RecyclerView.Adapter statusAdapter = statusSaver2.statusAdapter;
                Intrinsics.checkNotNull(statusAdapter);
                // Requests a rebind of every item on the adapter just attached.
                statusAdapter.notifyDataSetChanged();
                return;
            // Saved statuses: the same steps as case 1, but the progress bar is hidden first and
            // StatusSaveAdapter is used, whose constructor takes no container view and gets the
            // activity twice.
            case 2:
                StatusSaver statusSaver3 = saver;
                Intrinsics.checkNotNullParameter(statusSaver3, "this$0");
                StatusSaverBinding binding7 = statusSaver3.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.progress.setVisibility(View.GONE);
                StatusSaverBinding binding8 = statusSaver3.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.recyclerView.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(statusSaver3, 2);
                ArrayList<StatusItem> savedStatuses = statusSaver3.savedStatuses;
                StatusSaverBinding binding9 = statusSaver3.binding;
                Intrinsics.checkNotNull(binding9);
                TextView textView2 = binding9.empty;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding!!.empty");
                // Stored in savedAdapter, so statusAdapter keeps its previous value.
                statusSaver3.savedAdapter = new StatusSaveAdapter(statusSaver3, savedStatuses, textView2, statusSaver3, statusSaver3);
                StatusSaverBinding binding10 = statusSaver3.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.recyclerView.setLayoutManager(gridLayoutManager2);
                StatusSaverBinding binding11 = statusSaver3.binding;
                Intrinsics.checkNotNull(binding11);
                binding11.recyclerView.setAdapter(statusSaver3.savedAdapter);
                RecyclerView.Adapter savedAdapter = statusSaver3.savedAdapter;
                Intrinsics.checkNotNull(savedAdapter);
                savedAdapter.notifyDataSetChanged();
                return;
            // Taken for 3 and for every other value outside 0 to 2.
            default:
                StatusSaver statusSaver4 = saver;
                Intrinsics.checkNotNullParameter(statusSaver4, "this$0");
                StatusSaverBinding binding12 = statusSaver4.binding;
                Intrinsics.checkNotNull(binding12);
                binding12.progress.setVisibility(View.GONE);
                // With an empty recentStatuses the branch stops after hiding the grid and showing
                // the empty text, and no adapter is built, so statusAdapter keeps its previous
                // value. For example, variant 3 with no recent statuses leaves the progress bar
                // hidden, the grid gone and the empty text visible.
                if (statusSaver4.recentStatuses.isEmpty()) {
                    StatusSaverBinding binding13 = statusSaver4.binding;
                    Intrinsics.checkNotNull(binding13);
                    binding13.recyclerView.setVisibility(View.GONE);
                    StatusSaverBinding binding14 = statusSaver4.binding;
                    Intrinsics.checkNotNull(binding14);
                    binding14.empty.setVisibility(View.VISIBLE);
                    return;
                }
                // From here on the steps match case 1, so a non-empty list gets the same view
                // changes and a new adapter, just as variant 1 does.
                StatusSaverBinding binding15 = statusSaver4.binding;
                Intrinsics.checkNotNull(binding15);
                binding15.recyclerView.setVisibility(View.VISIBLE);
                StatusSaverBinding binding16 = statusSaver4.binding;
                Intrinsics.checkNotNull(binding16);
                binding16.progress.setVisibility(View.GONE);
                GridLayoutManager gridLayoutManager3 = new GridLayoutManager(statusSaver4, 2);
                ArrayList<StatusItem> recentStatuses2 = statusSaver4.recentStatuses;
                StatusSaverBinding binding17 = statusSaver4.binding;
                Intrinsics.checkNotNull(binding17);
                TextView textView3 = binding17.empty;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding!!.empty");
                StatusSaverBinding binding18 = statusSaver4.binding;
                Intrinsics.checkNotNull(binding18);
                ConstraintLayout constraintLayout2 = binding18.container;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding!!.container");
                // Replaces any earlier statusAdapter; the new one gets the recent list, the empty
                // text, the activity twice and the container layout.
                statusSaver4.statusAdapter = new StatusDownloadAdapter(statusSaver4, recentStatuses2, textView3, statusSaver4, constraintLayout2);
                StatusSaverBinding binding19 = statusSaver4.binding;
                Intrinsics.checkNotNull(binding19);
                binding19.recyclerView.setLayoutManager(gridLayoutManager3);
                StatusSaverBinding binding20 = statusSaver4.binding;
                Intrinsics.checkNotNull(binding20);
                binding20.recyclerView.setAdapter(statusSaver4.statusAdapter);
                RecyclerView.Adapter statusAdapter2 = statusSaver4.statusAdapter;
                Intrinsics.checkNotNull(statusAdapter2);
                statusAdapter2.notifyDataSetChanged();
                return;
        }
    }

    /**
     * The variant is kept as given, with no range check.
     */
    public StatusSaverUiTask(StatusSaver statusSaver, int i) {
        this.variant = i;
        this.saver = statusSaver;
    }
}
