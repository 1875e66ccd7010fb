/*
 * Binds a list of files to gallery_item rows, showing either a Glide thumbnail of the file itself
 * or a fixed drawable chosen by mode. Selection lives in checkedStates, keyed by adapter position.
 * On each bind the row's radio button reads that state and gets a SelectClickListener built from
 * this adapter, the position and the holder. Each bind also reassigns the click handlers of the
 * shared actionLayout and selectAllButton, so those outer views act on this adapter once any row
 * has been bound. The empty view is shown or hidden only once, in the constructor.
 */
package gallery;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltezo.web.whats.scanner.status.saver.R;
import com.teltezo.web.whats.scanner.status.saver.activity.FolderSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import callbacks.FolderListener;
import handlers.FolderDeleteClickListener;
import handlers.IndexedClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<File> files;
    public TextView emptyView;
    /**
     * Maps adapter position to checked state; a position that was never put reads as false, so a
     * new array means no row is selected.
     */
    public SparseBooleanArray checkedStates;
    public boolean selectionEnabled;
    public ArrayList pendingFiles;
    public RadioButton selectAllButton;
    public LinearLayout actionLayout;
    public FolderListener listener;

    /**
     * Read in onBindViewHolder: 0, 1, 6, 7 and 8 load the file into the thumbnail, and 2 to 5 load
     * a fixed icon into iconView. Any other value sets neither view and leaves both as the layout
     * inflated them.
     */
    public int mode;
    public final class FolderViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView thumbnail;
        public AppCompatImageView iconView;
        public TextView nameView;
        public RadioButton checkBox;

        public FolderViewHolder(View view) {
            super(view);

            this.thumbnail = (AppCompatImageView)view.findViewById(R.id.img_view);
            this.checkBox = (RadioButton)view.findViewById(R.id.check);
            this.iconView = (AppCompatImageView)view.findViewById(com.applovin.sdk.R.id.icon);
            this.nameView = (TextView)view.findViewById(R.id.name);
            // Marking the name view selected is what lets a TextView set to marquee ellipsizing
            // scroll.
            nameView.setSelected(true);
        }
    }

    /**
     * The context and listener parameters are both FolderSource and are cast to Context and
     * FolderListener, so the object passed must be both or construction throws ClassCastException.
     */
    public FolderAdapter(FolderSource context, List list, TextView emptyView, RadioButton selectAllButton, LinearLayout actionLayout, int mode, FolderSource listener) {
        super();
        this.context = (Context)context;
        this.files = list;
        this.emptyView = emptyView;
        this.selectAllButton = selectAllButton;
        this.actionLayout = actionLayout;
        this.mode = mode;
        this.listener = (FolderListener)listener;
        this.pendingFiles = new ArrayList();
        this.checkedStates = new SparseBooleanArray();
        // Visibility is decided from the list as passed in; later changes to files do not update
        // the empty view through this adapter.
        if (files.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public int getItemCount() {
        return this.files.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int mode;
        FolderAdapter.FolderViewHolder holders = (FolderAdapter.FolderViewHolder) holder;
        // The name is set for every mode, and position indexes files directly, so files must still
        // hold that index when the row binds.
        holders.nameView.setText(this.files.get(position).getName());
        mode = this.mode;
        switch (mode){

            case 0:
            case 1:
                holders.iconView.setVisibility(View.GONE);
                // Glide loads from the File itself, so the thumbnail shows that file's own
                // content.
                Glide.with(context).load(files.get(position)).into(holders.thumbnail);

                break;
            case 2:
                holders.thumbnail.setVisibility(View.GONE);
                // The drawable comes from Resources and is handed to Glide, so every row in modes
                // 2 to 5 shows the same icon whatever the file is.
                Glide.with(context).load((context.getResources().getDrawable((R.drawable.audios_icon_m)))).into(holders.iconView);
             break;
            case 3:
                holders.thumbnail.setVisibility(View.GONE);
                Glide.with(context).load((context.getResources().getDrawable((R.drawable.voices_icon_m)))).into(holders.iconView);
                break;

            case 4:
                holders.thumbnail.setVisibility(View.GONE);
                Glide.with(context).load((context.getResources().getDrawable((R.drawable.document_icon_m)))).into(holders.iconView);
                break;

            case 5:
                holders.thumbnail.setVisibility(View.GONE);
                Glide.with(context).load((context.getResources().getDrawable((R.drawable.database_icon_m)))).into(holders.iconView);
                break;

            case 6:
            case 7:
            case 8:
                holders.iconView.setVisibility(View.GONE);
                Glide.with(context).load(files.get(position)).into(holders.thumbnail);

                break;
        }


        // Replaces any listener the recycled thumbnail view still held from an earlier bind.
        holders.thumbnail.setOnClickListener((new NoOpClickListener()));

            // Holders are reused, so the checked state must be restored for this position on every
            // bind; otherwise a recycled row would keep the previous row's check.
            holders.checkBox.setChecked(this.checkedStates.get(position, false));
            // The listener captures the position as it is at bind time, together with the holder.
            holders.checkBox.setOnClickListener((new SelectClickListener(this, position, holder, 0)));

        // actionLayout and selectAllButton are screen-level views, not part of a row, and they get
        // a new listener on every bind, with 3 and 4 as the listener types.
        actionLayout.setOnClickListener(new FolderDeleteClickListener(this,3));

        selectAllButton.setOnClickListener(new IndexedClickListener(this,4));

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
        // Throws NullPointerException with the message "view" if inflation returned null.
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return (RecyclerView.ViewHolder) (new FolderAdapter.FolderViewHolder(view));
    }
}
