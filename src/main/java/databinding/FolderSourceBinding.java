/*
 * Holds FolderSource's views in final fields, set once by the constructor in argument order. After
 * the background listing, FolderListTask hides progress, sets up recyclerView, and passes empty,
 * selectAll and btnDelete to the adapter. description, empty and tittle are all TextView, so
 * swapping them among the arguments compiles but binds the wrong view to each field.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_folder_source.
 */
public final class FolderSourceBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final AppCompatImageView btnBack;
    public final LinearLayout btnDelete;
    public final TextView description;
    public final TextView empty;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final RadioButton selectAll;
    public final TextView tittle;

    public FolderSourceBinding(ConstraintLayout rootView, FrameLayout banner,
            AppCompatImageView btnBack, LinearLayout btnDelete, TextView description,
            TextView empty, ProgressBar progress, RecyclerView recyclerView, RadioButton selectAll,
            TextView tittle) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.description = description;
        this.empty = empty;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.selectAll = selectAll;
        this.tittle = tittle;
    }
}
