/*
 * Handles a tap for two adapters, chosen by the type code. Type 0 toggles a GalleryAdapter row's
 * selection: it updates checkedStates, the radio button, the selected list, the bottom bar and the
 * select-all button. Any other type shares the status file of a StatusSaveAdapter row through the
 * system chooser. For that, the type of content is picked from the file path's ending: video,
 * audio, or an image taken from the row's thumbnail.
 */
package gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final int type;

    /**
     * The holder must be the view holder of the adapter that matches the type, because it is cast
     * in onClick.
     */
    public ShareClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GalleryAdapter galleryAdapter = (GalleryAdapter) this.adapter;
                int i = this.position;
                GalleryAdapter.GalleryHolder holder = (GalleryAdapter.GalleryHolder) this.holder;
                Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                SparseBooleanArray states = galleryAdapter.checkedStates;
                Intrinsics.checkNotNull(states);
                // A true flag means the row is selected, so this tap deselects it; positions never
                // toggled read as false.
                if (states.get(i, false)) {
                    SparseBooleanArray updatedStates = galleryAdapter.checkedStates;
                    Intrinsics.checkNotNull(updatedStates);
                    updatedStates.put(i, false);
                    holder.check.setChecked(false);
                    // Removal is by URI equality and drops only the first matching entry in
                    // selected.
                    galleryAdapter.selected.remove(galleryAdapter.files.get(i));
                    // Select-all unchecks as soon as the selection is smaller than the file list.
                    // For example, with 4 files, removing one leaves 3, and 3 != 4.
                    if (galleryAdapter.selected.size() != galleryAdapter.files.size()) {
                        galleryAdapter.selectAllButton.setChecked(false);
                        // The bottom bar hides only once the selection is empty.
                        if (galleryAdapter.selected.isEmpty()) {
                            galleryAdapter.bottomBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Any selection shows the bottom bar, whether or not it was already visible.
                    galleryAdapter.bottomBar.setVisibility(View.VISIBLE);
                    SparseBooleanArray updatedStates = galleryAdapter.checkedStates;
                    Intrinsics.checkNotNull(updatedStates);
                    updatedStates.put(i, true);
                    galleryAdapter.selected.add(galleryAdapter.files.get(i));
                    holder.check.setChecked(true);
                    // Reaching the full count checks select-all and sets isAllSelected; this
                    // branch never clears that flag.
                    if (galleryAdapter.selected.size() == galleryAdapter.files.size()) {
                        galleryAdapter.selectAllButton.setChecked(true);
                        galleryAdapter.isAllSelected = true;
                    }
                }
                return;
            // Any other type shares the file at this position from a StatusSaveAdapter.
            default:
                StatusSaveAdapter saveAdapter = (StatusSaveAdapter) this.adapter;
                int index = this.position;
                StatusSaveAdapter.SaveViewHolder saveHolder = (StatusSaveAdapter.SaveViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(saveAdapter, "this$0");
                Intrinsics.checkNotNullParameter(saveHolder, "$holder");
                String absolutePath = saveAdapter.statuses.get(index).file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "list[position].file.absolutePath");
                // The match is a case-sensitive suffix test on the full path with no dot required,
                // so a path such as "clip.MP4" falls through to the image branch.
                if (absolutePath.endsWith("mp4")) {
                    Intent videoIntent = new Intent(Intent.ACTION_SEND);
                    videoIntent.setType("video/mp4");
                    // The app's provider URI lets the receiving app open the file; the system
                    // adds the read grant for a sent stream.
                    videoIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.a(saveAdapter.context, "com.teltezo.web.whats.scanner.status.saver").b(saveAdapter.statuses.get(index).file));
                    saveAdapter.context.startActivity(Intent.createChooser(videoIntent, "Share Video"));
                    return;
                }
                String absolutePath2 = saveAdapter.statuses.get(index).file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath2, "list[position].file.absolutePath");
                // Paths ending in "mp3" are shared as audio/mpeg through the same provider URI as
                // videos.
                if (absolutePath2.endsWith("mp3")) {
                    Intent audioIntent = new Intent(Intent.ACTION_SEND);
                    audioIntent.setType("audio/mpeg");
                    audioIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.a(saveAdapter.context, "com.teltezo.web.whats.scanner.status.saver").b(saveAdapter.statuses.get(index).file));
                    saveAdapter.context.startActivity(Intent.createChooser(audioIntent, "Share Audio"));
                    return;
                }
                Drawable drawable = saveHolder.thumbnail.getDrawable();
                Intrinsics.checkNotNullExpressionValue(drawable, "holder.img_view.drawable");
                // Anything that is neither mp4 nor mp3 is shared from the thumbnail's bitmap, so
                // the thumbnail must hold a BitmapDrawable or this cast throws.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // Each share inserts a new copy into the device image gallery; insertImage returns
                // null if the insert fails, and the file itself is then shared through the provider.
                String insertImage = MediaStore.Images.Media.insertImage(saveAdapter.context.getContentResolver(), bitmap, saveAdapter.statuses.get(index).file.getName(), null);
                Uri imageUri = insertImage != null ? Uri.parse(insertImage)
                        : FileProvider.a(saveAdapter.context, "com.teltezo.web.whats.scanner.status.saver").b(saveAdapter.statuses.get(index).file);
                Intrinsics.checkNotNullExpressionValue(imageUri, "parse(path)");
                Intent imageIntent = new Intent(Intent.ACTION_SEND);
                imageIntent.setType("image/jpeg");
                imageIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Images are always sent as image/jpeg, whatever the original file's format.
                saveAdapter.context.startActivity(Intent.createChooser(imageIntent, "Share Image"));
        }
    }
}
