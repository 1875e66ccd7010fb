/*
 * Shows status files in status_download_item rows, each with a thumbnail, a name and a download
 * button. The button is hidden once the file's name is found in downloadedPaths. Download state is
 * cached per position in downloaded and filled during bind. The constructor calls
 * loadDownloadedFiles, which starts a thread running f0_2 with the save folder path and this
 * adapter. Download taps go to gallery.ActionClickListener with the position; thumbnail taps go to
 * actions.ActionClickListener with the StatusItem.
 */
package gallery;

import android.content.Context;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.b.f0_2;
import com.bumptech.glide.Glide;
import com.teltezo.web.whats.scanner.status.saver.R;
import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;

import actions.ActionClickListener;
import model.StatusItem;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StatusDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<StatusItem> statuses;
    public TextView emptyView;
    /**
     * Entries are only ever put as true by this adapter and are never removed, so a position stays
     * marked once it matches.
     */
    public SparseBooleanArray downloaded;
    /**
     * Holds bare file names: bind compares them with File.getName(), so a match is by name alone,
     * not by full path.
     */
    public ArrayList<String> downloadedPaths;
    public ConstraintLayout container;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        DownloadViewHolder holders = (DownloadViewHolder) holder;

        // The position is marked before the visibility check below, so a match found now takes
        // effect in this same bind.
        if(downloadedPaths.contains(statuses.get(position).file.getName())){

            downloaded.put(position, true);
        }

        holders.nameView.setText(statuses.get(position).file.getName());

        // A position that was never marked reads as false and shows the download button.
        if(downloaded.get(position,false)){

            holders.downloadButton.setVisibility(View.GONE);

        } else {

            holders.downloadButton.setVisibility(View.VISIBLE);

        }

        Glide
                .with(context)
                .load(statuses.get(position).file).into(holders.thumbnail);

        // Two different ActionClickListener classes are used: the same-package one gets the
        // position and 1 for the download button, and the imported one gets 1 and the StatusItem
        // itself for the thumbnail.
        holders.downloadButton.setOnClickListener(new gallery.ActionClickListener(this,position, 1));
        StatusItem status = statuses.get(position);
        holders.thumbnail.setOnClickListener(new ActionClickListener(this, 1 ,status));


    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_download_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        return (RecyclerView.ViewHolder) (new DownloadViewHolder(view));
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;
        public AppCompatImageView thumbnail;
        public LinearLayout downloadButton;
        public TextView nameView;

        public DownloadViewHolder(View view) {
            super(view);

            this.thumbnail = (AppCompatImageView)view.findViewById(R.id.img_view);
            this.downloadButton = (LinearLayout)view.findViewById(R.id.download);
            this.nameView = (TextView)view.findViewById(R.id.name);
            nameView.setSelected(true);
        }
    }

    public StatusDownloadAdapter(StatusSaver context, ArrayList<StatusItem> fileList , TextView emptyView, StatusSaver listener, ConstraintLayout actionLayout) {
        super();
        this.context = (Context)context;
        this.statuses = fileList;
        this.emptyView = emptyView;
        this.container = actionLayout;
        this.downloaded = new SparseBooleanArray();
        this.downloadedPaths =  new ArrayList<String>();
        if (statuses.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Runs after the empty view is set, so that view reflects only the initial list.
        loadDownloadedFiles();

    }

    // Collects the names of already saved statuses on a background thread
    public final void loadDownloadedFiles(){
        // The path is the public DCIM directory followed by a separator and StatusDownloader, for
        // example ".../DCIM/StatusDownloader".
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "StatusDownloader";
        // The path is boxed in a Kotlin Ref.ObjectRef, the mutable holder form f0_2 receives it
        // in.
        Ref.ObjectRef holder = new Ref.ObjectRef<>();
        holder.element = path;

        // The thread is not joined, so the constructor returns while it is still running.
        Thread thread = new Thread(new f0_2(holder, 9, this));
        thread.start();
    }


    public int getItemCount() {
        return this.statuses.size();
    }

}
