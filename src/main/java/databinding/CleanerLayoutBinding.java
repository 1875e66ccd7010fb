/*
 * Keeps the cleaner screen's views in final fields set once by the constructor. storage is a
 * nested StorageBinding rather than a view, so size texts are reached in two steps, as
 * MainThreadTask does with cleanerLayoutBinding.storage.sizeVideo.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_whats_app_cleaner. storage holds the included storage card.
 */
public final class CleanerLayoutBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final AppCompatImageView btnBack;
    public final StorageBinding storage;
    public final RecyclerView recyclerView;

    public CleanerLayoutBinding(ConstraintLayout rootView, FrameLayout banner,
            AppCompatImageView btnBack, StorageBinding storage, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnBack = btnBack;
        this.storage = storage;
        this.recyclerView = recyclerView;
    }
}
