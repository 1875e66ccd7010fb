/*
 * Shows a list of labelled icon buttons built from StorageItem entries and reports taps by
 * position. Each bound row gets an ActionClickListener of type 0, which calls
 * clickItem.onItemClick with the position captured at bind time. The list is held by reference, so
 * a caller that changes it must notify the adapter.
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.teltezo.web.whats.scanner.status.saver.R;

import java.util.ArrayList;

import model.StorageItem;

public final class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ButtonHolder> {
    public OnItemClickListener clickItem;
    public ArrayList<StorageItem> btnList;

    /**
     * The context is checked for null but not kept; rows are inflated from the parent's context
     * instead.
     */
    public ButtonAdapter(Context context, ArrayList<StorageItem> storageItemArrayList, OnItemClickListener clickListeners) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storageItemArrayList, "btnList");
        Intrinsics.checkNotNullParameter(clickListeners, "clickItem");
        this.btnList = storageItemArrayList;
        this.clickItem = clickListeners;
    }

    @NonNull
    @Override
    public ButtonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.btn_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ButtonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ButtonHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Each row shows the title and icon of the StorageItem at the same index in btnList.
        holder.name.setText(btnList.get(position).title);
        holder.icon.setImageDrawable(btnList.get(position).icon);

        // The listener captures the position at bind time; a row only reports a new index once it
        // is bound again.
        holder.itemView.setOnClickListener(new ActionClickListener(this, position, 0));

    }

    @Override
    public int getItemCount() {
        return btnList.size();
    }


    /**
     * This is an inner holder that finds the label and icon views of one btn_item row once, so
     * binding only sets their content.
     */
    public final class ButtonHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public AppCompatImageView icon;

        public ButtonHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(ButtonAdapter.this, "this$0");
            name = (TextView) view.findViewById(R.id.btnName);
            icon = (AppCompatImageView) view.findViewById(R.id.btnIcon);
        }
    }

}
