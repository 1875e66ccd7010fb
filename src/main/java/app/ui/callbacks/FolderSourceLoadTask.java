/*
 * Runnable that replaces FolderSource's loading spinner with a two-column grid of the items held
 * in a shared Ref, wrapped in a new GalleryAdapter. The list is read from the Ref only when the
 * task runs, so the grid shows whatever the Ref holds at that moment, not what it held when the
 * task was built. It changes views, so it has to run on the UI thread, and FolderSource.binding
 * must already be set. Both switch branches do the same work, so the variant passed in does not
 * change the result.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teltezo.web.whats.scanner.status.saver.activity.FolderSource;

import databinding.FolderSourceBinding;

import gallery.GalleryAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FolderSourceLoadTask implements Runnable {
    /**
     * Picks a switch branch in run; 0 and every other value lead to identical steps.
     */
    public final int variant;
    public final FolderSource source;
    /**
     * Kotlin Ref shared with the code that built the task; its element is expected to be a List
     * and is read at run time.
     */
    public final Ref.ObjectRef uriList;

    @Override
    public final void run() {
        switch (variant) {
            case 0 -> {
                FolderSource folderSource = source;
                Ref.ObjectRef uriList = this.uriList;
                Intrinsics.checkNotNullParameter(folderSource, "this$0");
                Intrinsics.checkNotNullParameter(uriList, "$uriList");
                // Each binding access is re-read from the activity and checked, so a null binding
                // throws here before any view changes.
                FolderSourceBinding folderSourceBinding = folderSource.binding;
                Intrinsics.checkNotNull(folderSourceBinding);
                folderSourceBinding.progress.setVisibility(View.GONE);
                // Span count 2, so items are laid out in two columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(folderSource, 2);
                // Unchecked cast: an element that is not a List throws ClassCastException here,
                // while a null element passes through to the adapter as null.
                List arrayList = (List) uriList.element;
                FolderSourceBinding folderSourceBinding2 = folderSource.binding;
                Intrinsics.checkNotNull(folderSourceBinding2);
                TextView textView = folderSourceBinding2.empty;
                Intrinsics.checkNotNullExpressionValue(textView, "binding!!.empty");
                FolderSourceBinding folderSourceBinding3 = folderSource.binding;
                Intrinsics.checkNotNull(folderSourceBinding3);
                RadioButton radioButton = folderSourceBinding3.selectAll;
                Intrinsics.checkNotNullExpressionValue(radioButton, "binding!!.selectAll");
                FolderSourceBinding folderSourceBinding4 = folderSource.binding;
                Intrinsics.checkNotNull(folderSourceBinding4);
                LinearLayout linearLayout = folderSourceBinding4.btnDelete;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding!!.btnDelete");
                // The adapter receives the empty-state text, the select-all button and the delete
                // bar, with the activity in both the first and the last position.
                GalleryAdapter galleryAdapter = new GalleryAdapter(folderSource, arrayList, textView, radioButton, linearLayout, folderSource);
                FolderSourceBinding folderSourceBinding5 = folderSource.binding;
                Intrinsics.checkNotNull(folderSourceBinding5);
                // The layout manager is set before the adapter, the same order every load task in
                // this package uses.
                folderSourceBinding5.recyclerView.setLayoutManager(gridLayoutManager);
                FolderSourceBinding folderSourceBinding6 = folderSource.binding;
                Intrinsics.checkNotNull(folderSourceBinding6);
                folderSourceBinding6.recyclerView.setAdapter(galleryAdapter);
            }
            // Same sequence as case 0, step for step.
            default -> {
                FolderSource folderSource2 = source;
                Ref.ObjectRef uriList2 = this.uriList;
                Intrinsics.checkNotNullParameter(folderSource2, "this$0");
                Intrinsics.checkNotNullParameter(uriList2, "$uriList");
                FolderSourceBinding folderSourceBinding7 = folderSource2.binding;
                Intrinsics.checkNotNull(folderSourceBinding7);
                folderSourceBinding7.progress.setVisibility(View.GONE);
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(folderSource2, 2);
                List arrayList2 = (List) uriList2.element;
                FolderSourceBinding folderSourceBinding8 = folderSource2.binding;
                Intrinsics.checkNotNull(folderSourceBinding8);
                TextView textView2 = folderSourceBinding8.empty;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding!!.empty");
                FolderSourceBinding folderSourceBinding9 = folderSource2.binding;
                Intrinsics.checkNotNull(folderSourceBinding9);
                RadioButton radioButton2 = folderSourceBinding9.selectAll;
                Intrinsics.checkNotNullExpressionValue(radioButton2, "binding!!.selectAll");
                FolderSourceBinding folderSourceBinding10 = folderSource2.binding;
                Intrinsics.checkNotNull(folderSourceBinding10);
                LinearLayout linearLayout2 = folderSourceBinding10.btnDelete;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding!!.btnDelete");
                GalleryAdapter galleryAdapter2 = new GalleryAdapter(folderSource2, arrayList2, textView2, radioButton2, linearLayout2, folderSource2);
                FolderSourceBinding folderSourceBinding11 = folderSource2.binding;
                Intrinsics.checkNotNull(folderSourceBinding11);
                folderSourceBinding11.recyclerView.setLayoutManager(gridLayoutManager2);
                FolderSourceBinding folderSourceBinding12 = folderSource2.binding;
                Intrinsics.checkNotNull(folderSourceBinding12);
                folderSourceBinding12.recyclerView.setAdapter(galleryAdapter2);
            }
        }
    }

    /**
     * The variant is stored as given, with no range check, so any int is accepted.
     */
    public FolderSourceLoadTask(FolderSource folderSource, Ref.ObjectRef uriListHolder, int n) {
        this.variant = n;
        this.source = folderSource;
        this.uriList = uriListHolder;
    }
}
