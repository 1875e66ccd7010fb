/*
 * A RecyclerView adapter that loads each file's thumbnail with Glide into a gallery_item row.
 * Per-row clicks go to PositionClickListener and SelectClickListener. One bottom sheet with share,
 * delete and cancel buttons, plus the screen's select-all button, is shared by all rows and wired
 * to ToolbarActionListener and IndexedClickListener. Those listeners receive this adapter and an
 * action number, which gives them its public fields, so files, selectedFiles, checkedStates and
 * allSelected form the state they share.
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
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import callbacks.FileDeleteListener;
import callbacks.FolderListener;
import handlers.IndexedClickListener;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gallery adapter for WhatsAppGallery. The selection is kept twice: as File objects in
 * selectedFiles and as positions in checkedStates. Every change must update both, or checkboxes
 * and shared files disagree.
 */
public final class SheetGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View sheetView;
    /**
     * Created once per adapter on the screen's context, with sheetView as its content.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public Context context;
    public ArrayList<File> files;
    /**
     * Starts empty for every new adapter, so building a new adapter drops any earlier selection.
     */
    public ArrayList<File> selectedFiles;
    public RadioButton selectAllButton;
    public TextView emptyView;
    /**
     * Keyed by adapter position. A missing key reads as unchecked through get(position, false), so
     * a new adapter starts with every box clear.
     */
    public SparseBooleanArray checkedStates;
    public TextView shareButton;
    public TextView deleteButton;
    public TextView cancelButton;

    public FolderListener listener;
    public FileDeleteListener fileDeleteListener;
    public int mode;
    public boolean allSelected;
    /**
     * Holds one row's views, looked up once when the row is inflated, so later binds reuse them
     * without calling findViewById again.
     */
    public final class GalleryViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView thumbnail;
        public AppCompatImageView iconView;
        public TextView nameView;
        public RadioButton checkBox;

        public GalleryViewHolder(View view) {
            super(view);

            this.thumbnail = (AppCompatImageView)view.findViewById(R.id.img_view);
            this.checkBox = (RadioButton)view.findViewById(R.id.check);
            // The id is taken from com.applovin.sdk.R rather than the app's R. findViewById
            // returns null when gallery_item has no view with that id.
            this.iconView = (AppCompatImageView)view.findViewById(com.applovin.sdk.R.id.icon);
            this.nameView = (TextView)view.findViewById(R.id.name);
            // The icon view is never used here; rows show only the thumbnail.
            iconView.setVisibility(View.GONE);
            // Selection is what lets a marquee-ellipsized TextView scroll a long name, and whether
            // nameView uses marquee is decided by the layout.
            nameView.setSelected(true);
        }
    }

    /**
     * The same WhatsAppGallery is cast to Context, FileDeleteListener and FolderListener. It must
     * be all three, and also a FragmentActivity for the sheet inflation below.
     */
    public SheetGalleryAdapter(WhatsAppGallery context, ArrayList<File> fileList, TextView emptyView, LinearLayout actionLayout, RadioButton selectAllButton, WhatsAppGallery fileDeleteListener, int mode, WhatsAppGallery listener) {
        super();
        this.context = (Context)context;
        this.files = fileList;
        this.emptyView = emptyView;
        this.selectAllButton = selectAllButton;
        this.fileDeleteListener = (FileDeleteListener)fileDeleteListener;
        this.mode = mode;
        this.listener = (FolderListener)listener;
        this.selectedFiles = new ArrayList();
        // The bottom sheet and its buttons are built once per adapter and reused. Their listeners
        // are set in onBindViewHolder.
        this.sheetView = ((androidx.fragment.app.FragmentActivity) this.context).getLayoutInflater().inflate(R.layout.connection_dialog_sheet, null);
        this.shareButton = (TextView)this.sheetView.findViewById(R.id.share);
        this.deleteButton = (TextView)this.sheetView.findViewById(R.id.delete);
        this.cancelButton = (TextView)this.sheetView.findViewById(R.id.cancel);
        this.bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this.context);
        this.bottomSheet.setContentView(this.sheetView);
        this.checkedStates = new SparseBooleanArray();
        // The constructor is the only place in this class that changes the empty text's
        // visibility.
        if (files.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads files live, so after changing that list a notify call is needed for the RecyclerView
     * to match.
     */
    public int getItemCount() {
        return this.files.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds GalleryViewHolder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GalleryViewHolder holders = (GalleryViewHolder) holder;
        // Glide is bound to the adapter's context. into targets the row's ImageView, so a recycled
        // row's earlier load is replaced by the new one.
        Glide
                .with(context)
                .load(files.get(position)).into(holders.thumbnail);
        // The position is fixed at bind time. It stays correct only if list changes are followed
        // by a refresh that rebinds the rows.
        holders.thumbnail.setOnClickListener((new PositionClickListener(this,position, 0)));
        // Each bind resets the box from checkedStates, so a recycled row never keeps the previous
        // item's check.
        holders.checkBox.setChecked(this.checkedStates.get(position, false));
        holders.nameView.setText(this.files.get(position).getName());

        // The sheet buttons and select-all are shared views. Every bind gives them an equivalent
        // listener again, and with an empty list none is set.
        shareButton.setOnClickListener(new ToolbarActionListener(this, 0));
        // The shared cancel button is given a fresh IndexedClickListener with 5 on every bind.
        cancelButton.setOnClickListener(new IndexedClickListener(this, 5));
        deleteButton.setOnClickListener(new ToolbarActionListener(this, 1));
        // Unlike the shared buttons, this listener is per row and carries both the bound position
        // and the holder itself.
        holders.checkBox.setOnClickListener(new SelectClickListener(this, position, holder, 1));
        selectAllButton.setOnClickListener(new ToolbarActionListener(this, 2));


    }

    /**
     * viewType is ignored, so every row uses the single gallery_item layout. It is inflated with
     * parent but not attached, so the parent's layout params apply while RecyclerView does the
     * attaching.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
        // Throws a NullPointerException naming view if inflation returned null, before any holder
        // is built.
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return (RecyclerView.ViewHolder) (new SheetGalleryAdapter.GalleryViewHolder(view));
    }
}
