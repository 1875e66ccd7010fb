/*
 * Shows a grid of file URIs with a per-row radio toggle, a select-all button and a bottom action
 * bar. The viewType field picks how each row is drawn: as a loaded preview of the URI itself, or
 * as a fixed icon. Selection is kept in checkedStates (by position) and in the selected list (by
 * URI). ShareClickListener, GalleryDeleteClickListener and SelectionClickListener change this
 * state from outside the adapter. The bar and the select-all button are shared views, and their
 * listeners are reattached on every bind.
 */
package gallery;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.teltezo.web.whats.scanner.status.saver.R;
import com.teltezo.web.whats.scanner.status.saver.activity.FolderSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listeners.GalleryDeleteClickListener;
import listeners.SelectionClickListener;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryHolder> {
    /**
     * This flag is set to true by the toggle listener once every file is selected.
     */
    public boolean isAllSelected;
    public Context context;
    public LinearLayout bottomBar;
    public RadioButton selectAllButton;

    /**
     * Checked flags are stored by adapter position; a position that was never toggled reads as
     * false.
     */
    public SparseBooleanArray checkedStates;

    public List<Uri> files;
    public TextView emptyView;
    /**
     * The selected URIs are kept in step with checkedStates by the toggle listener; the bottom bar
     * is shown while this list is not empty.
     */
    public ArrayList selected;
    /**
     * The view type starts at 4, so unless it is changed, rows are drawn with the document icon.
     */
    public int viewType;

    public GalleryAdapter(FolderSource folderSource, List<Uri> list, TextView tv, RadioButton radioButton, LinearLayout linearLayout, FolderSource folderSource2) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = folderSource;
        this.files = list;
        this.emptyView = tv;
        this.selectAllButton = radioButton;
        this.bottomBar = linearLayout;
        this.viewType = 4;
        this.selected = new ArrayList();
        this.checkedStates = new SparseBooleanArray();

        // The empty text is shown (0, VISIBLE) when there are no files and hidden (8, GONE)
        // otherwise; this is checked only once, here.
        tv.setVisibility(this.files.isEmpty() ? 0 : 8);
    }

    @NonNull
    @Override
    public GalleryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new GalleryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The row label is the last path segment of the URI's string form, for example
        // "report.pdf" for ".../docs/report.pdf".
        holder.name.setText((new File(files.get(position).toString())).getName());
        // Types 0, 1, 6, 7 and 8 load the URI as an image and hide the icon. Types 2 to 5 hide the
        // image and show a fixed drawable. Any other value loads nothing.
        switch (this.viewType) {
            case 0:
            case 1:
                holder.icon.setVisibility(View.GONE);
                Glide.with(this.context).load(files.get(position)).into(holder.image);
                break;
            case 2:  // audios
                holder.image.setVisibility(View.GONE);
                Glide.with(this.context).load(this.context.getResources().getDrawable(R.drawable.audios_icon_m)).into(holder.icon);
                break;
            case 3:  // voices
                holder.image.setVisibility(View.GONE);
                Glide.with(this.context).load(this.context.getResources().getDrawable(R.drawable.voices_icon_m)).into(holder.icon);
                break;
            case 4:  // documents
                holder.image.setVisibility(View.GONE);
                Glide.with(this.context).load(this.context.getResources().getDrawable(R.drawable.document_icon_m)).into(holder.icon);
                break;
            case 5:  // database
                holder.image.setVisibility(View.GONE);
                Glide.with(this.context).load(this.context.getResources().getDrawable(R.drawable.database_icon_m)).into(holder.icon);
                break;
            case 6:
            case 7:
            case 8:
            {
                holder.icon.setVisibility(View.GONE);
                Glide.with(this.context).load(files.get(position)).into(holder.image);
            }
            break;
        }

        // The preview gets a click listener that does nothing, so taps on the image are consumed
        // without any effect.
        holder.image.setOnClickListener(new NoOpClickListener());

        RadioButton radioButton = holder.check;
        Intrinsics.checkNotNull(this.checkedStates);
        // The radio button mirrors the stored flag, so recycled rows do not show another row's
        // check state.
        boolean checked = this.checkedStates.get(position, false);
        radioButton.setChecked(checked);


        // A type 0 ShareClickListener toggles selection for this position and updates the bar and
        // the select-all button.
        holder.check.setOnClickListener(new ShareClickListener(this, position, holder, 0));
        // Each bind attaches these shared-view listeners again; the last listener set replaces the
        // earlier ones.
        this.bottomBar.setOnClickListener(new GalleryDeleteClickListener(this, 3));
        this.selectAllButton.setOnClickListener(new SelectionClickListener(this, 2));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * This inner holder caches the preview, radio, icon and name views of one gallery_item row.
     */
    public final class GalleryHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public RadioButton check;
        public AppCompatImageView icon;
        public TextView name;

        public GalleryHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(GalleryAdapter.this, "this$0");
            image = (AppCompatImageView) view.findViewById(R.id.img_view);
            check = (RadioButton) view.findViewById(R.id.check);
            icon = (AppCompatImageView) view.findViewById(com.applovin.sdk.R.id.icon);
            name = (TextView) view.findViewById(R.id.name);
            // Selecting the name view lets it run a marquee when its layout uses marquee
            // ellipsizing.
            this.name.setSelected(true);
        }
    }

}
