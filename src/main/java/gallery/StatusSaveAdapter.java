/*
 * Lists saved statuses as status_save_item rows with a thumbnail, a name, and delete and share
 * buttons. On each bind every control gets a listener that carries this adapter and the bound
 * position. Delete runs through PositionClickListener type 1, which notifies deleteListener,
 * removes the item from statuses and refreshes the list. Both listener fields come from
 * StatusSaver constructor arguments cast to StatusSaveListener and StatusDeleteListener. The empty
 * view is set once, from the initial list.
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltezo.web.whats.scanner.status.saver.R;
import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;

import callbacks.StatusDeleteListener;
import callbacks.StatusSaveListener;
import model.StatusItem;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class StatusSaveAdapter extends RecyclerView.Adapter<StatusSaveAdapter.SaveViewHolder> {

    public Context context;
    public ArrayList<StatusItem> statuses;
    public TextView emptyView;
    public StatusSaveListener saveListener;

    /**
     * PositionClickListener calls it with the status's file before that status is removed from
     * statuses.
     */
    public StatusDeleteListener deleteListener;
    @Override
    public void onBindViewHolder(SaveViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Glide
                .with(context)
                .load(statuses.get(position).file).into(holder.thumbnail);

        holder.nameView.setText(statuses.get(position).file.getName());
        // This is the same-package ActionClickListener, given the position and 2.
        holder.thumbnail.setOnClickListener(new ActionClickListener(this, position, 2));
        // Type 1 sends PositionClickListener to its StatusSaveAdapter branch; type 0 would cast
        // this adapter to SheetGalleryAdapter and throw.
        holder.deleteButton.setOnClickListener(new PositionClickListener(this, position, 1));

        // The share listener also gets the holder, so it can reach the row's views.
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position, holder,  1));
    }

    public SaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_save_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SaveViewHolder(view);
    }

    public final class SaveViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView thumbnail;
        public AppCompatImageView deleteButton;
        public AppCompatImageView shareButton;
        public TextView nameView;

        public SaveViewHolder(View view) {
            super(view);
            this.thumbnail = (AppCompatImageView)view.findViewById(R.id.img_view);
            this.deleteButton = (AppCompatImageView)view.findViewById(R.id.imgDelete);
            this.shareButton = (AppCompatImageView)view.findViewById(R.id.imgShare);
            this.nameView = (TextView)view.findViewById(R.id.name);
            nameView.setSelected(true);
        }
    }

    public StatusSaveAdapter(StatusSaver context, ArrayList<StatusItem> fileList , TextView emptyView, StatusSaver saveListener, StatusSaver deleteListener) {
        super();
        this.context = (Context)context;
        this.statuses = fileList;
        this.emptyView = emptyView;
        // Each cast throws ClassCastException if the StatusSaver passed does not implement that
        // interface.
        this.saveListener = (StatusSaveListener) saveListener;
        this.deleteListener = (StatusDeleteListener) deleteListener;
        if (statuses.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public int getItemCount() {
        return this.statuses.size();
    }

}
