/*
 * Holds the gallery screen's views in final fields set once by the constructor, without checks.
 * firstOption, secondOption and layoutBottom are all LinearLayout, and empty, txtImage and
 * txtVideos are all TextView. The twelve arguments must therefore be passed in declared order. A
 * swap compiles and only shows at runtime, as the wrong tab or label responding.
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
 * Views of activity_whats_app_gallery. firstOption and secondOption are the image and video
 * tabs.
 */
public final class WhatsAppGalleryBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final AppCompatImageView btnBack;
    public final LinearLayout firstOption;
    public final LinearLayout secondOption;
    public final TextView empty;
    public final LinearLayout layoutBottom;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final RadioButton selectAll;
    public final TextView txtImage;
    public final TextView txtVideos;

    public WhatsAppGalleryBinding(ConstraintLayout rootView, FrameLayout banner,
            AppCompatImageView btnBack, LinearLayout firstOption, LinearLayout secondOption,
            TextView empty, LinearLayout layoutBottom, ProgressBar progress,
            RecyclerView recyclerView, RadioButton selectAll, TextView txtImage,
            TextView txtVideos) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnBack = btnBack;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.empty = empty;
        this.layoutBottom = layoutBottom;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.selectAll = selectAll;
        this.txtImage = txtImage;
        this.txtVideos = txtVideos;
    }
}
