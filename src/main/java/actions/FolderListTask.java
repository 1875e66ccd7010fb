/*
 * Lists one folder's files on a background thread, then builds FolderSource's two-column grid on
 * the UI thread. run must execute off the main thread, because collectFiles does the disk work
 * before runOnUiThread hands the finished list over. The adapter receives the screen's empty text,
 * select-all and delete views along with type.
 */
package actions;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teltezo.web.whats.scanner.status.saver.activity.FolderSource;

import databinding.FolderSourceBinding;
import gallery.FolderAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists a category folder's files off the main thread, then shows them in FolderSource's grid
 * drawn for that category's type.
 */
public final class FolderListTask implements Runnable {
    public final FolderSource source;
    public final File folder;
    public final int type;

    public FolderListTask(FolderSource source, File folder, int type) {
        this.source = source;
        this.folder = folder;
        this.type = type;
    }

    @Override
    public final void run() {
        ArrayList<File> files = source.collectFiles(folder);
        source.runOnUiThread(() -> {
            FolderSourceBinding binding = source.binding;
            // The progress bar is hidden before the grid is attached, and this happens even when
            // files is empty.
            binding.progress.setVisibility(View.GONE);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(source, 2));
            binding.recyclerView.setAdapter(new FolderAdapter(source, files, binding.empty, binding.selectAll, binding.btnDelete, type, source));
        });
    }
}
