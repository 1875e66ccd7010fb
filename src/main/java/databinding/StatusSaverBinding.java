/*
 * Holds the status saver screen's views in final fields set once by the constructor. rootView and
 * container share a type, as do recentButton and saveButton, and so do the three TextViews empty,
 * recentText and saveText. The argument order alone decides which view each field gets, and a swap
 * still compiles. progress and recyclerView are the only fields of their types.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_status_saver. container is the root again.
 */
public final class StatusSaverBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final AppCompatImageView backButton;
    public final LinearLayout recentButton;
    public final LinearLayout saveButton;
    public final ConstraintLayout container;
    public final TextView empty;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final TextView recentText;
    public final TextView saveText;

    public StatusSaverBinding(ConstraintLayout rootView, FrameLayout banner,
            AppCompatImageView backButton, LinearLayout recentButton, LinearLayout saveButton,
            ConstraintLayout container, TextView empty, ProgressBar progress,
            RecyclerView recyclerView, TextView recentText, TextView saveText) {
        this.rootView = rootView;
        this.banner = banner;
        this.backButton = backButton;
        this.recentButton = recentButton;
        this.saveButton = saveButton;
        this.container = container;
        this.empty = empty;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.recentText = recentText;
        this.saveText = saveText;
    }
}
