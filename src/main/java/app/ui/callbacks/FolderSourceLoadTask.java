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

import s4.f_2;
import s4.k_2;

/**
 * Runnable that replaces FolderSource's progress indicator with a grid of the items from uriList.
 * Both branches of run do the same work, so the variant value does not change the result.
 */
public final class FolderSourceLoadTask implements Runnable {
    public final int variant;
    public final FolderSource source;
    public final k_2 uriList;

    @Override
    public final void run() {
        switch (variant) {
            case 0 -> {
                FolderSource folderSource = source;
                k_2 uriList = this.uriList;
                int i = FolderSource.TYPE_NONE;
                f_2.e(folderSource, "this$0");
                f_2.e(uriList, "$uriList");
                FolderSourceBinding folderSourceBinding = folderSource.binding;
                f_2.b(folderSourceBinding);
                // Progress is hidden before the adapter is attached. This task never changes
                // recyclerView's own visibility, so the grid keeps whatever visibility it already
                // had.
                folderSourceBinding.progress.setVisibility(View.GONE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(folderSource, 2);
                // uriList.b is cast to List without a check, so any other non-null value there
                // throws ClassCastException when the task runs.
                List arrayList = (List) uriList.b;
                FolderSourceBinding folderSourceBinding2 = folderSource.binding;
                f_2.b(folderSourceBinding2);
                TextView textView = folderSourceBinding2.empty;
                f_2.d(textView, "binding!!.empty");
                FolderSourceBinding folderSourceBinding3 = folderSource.binding;
                f_2.b(folderSourceBinding3);
                RadioButton radioButton = folderSourceBinding3.selectAll;
                f_2.d(radioButton, "binding!!.selectAll");
                FolderSourceBinding folderSourceBinding4 = folderSource.binding;
                f_2.b(folderSourceBinding4);
                LinearLayout linearLayout = folderSourceBinding4.btnDelete;
                f_2.d(linearLayout, "binding!!.btnDelete");
                // The adapter receives the empty label, the select-all button and the delete bar
                // directly. FolderSource fills both the first and the last argument.
                GalleryAdapter galleryAdapter = new GalleryAdapter(folderSource, arrayList, textView, radioButton, linearLayout, folderSource);
                FolderSourceBinding folderSourceBinding5 = folderSource.binding;
                f_2.b(folderSourceBinding5);
                // The layout manager is set before the adapter. A RecyclerView with an adapter but
                // no layout manager lays out nothing.
                folderSourceBinding5.recyclerView.setLayoutManager(gridLayoutManager);
                FolderSourceBinding folderSourceBinding6 = folderSource.binding;
                f_2.b(folderSourceBinding6);
                folderSourceBinding6.recyclerView.setAdapter(galleryAdapter);
            }
            default -> {
                FolderSource folderSource2 = source;
                k_2 uriList2 = this.uriList;
                int i2 = FolderSource.TYPE_NONE;
                f_2.e(folderSource2, "this$0");
                f_2.e(uriList2, "$uriList");
                FolderSourceBinding folderSourceBinding7 = folderSource2.binding;
                f_2.b(folderSourceBinding7);
                folderSourceBinding7.progress.setVisibility(View.GONE);
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(folderSource2, 2);
                List arrayList2 = (List) uriList2.b;
                FolderSourceBinding folderSourceBinding8 = folderSource2.binding;
                f_2.b(folderSourceBinding8);
                TextView textView2 = folderSourceBinding8.empty;
                f_2.d(textView2, "binding!!.empty");
                FolderSourceBinding folderSourceBinding9 = folderSource2.binding;
                f_2.b(folderSourceBinding9);
                RadioButton radioButton2 = folderSourceBinding9.selectAll;
                f_2.d(radioButton2, "binding!!.selectAll");
                FolderSourceBinding folderSourceBinding10 = folderSource2.binding;
                f_2.b(folderSourceBinding10);
                LinearLayout linearLayout2 = folderSourceBinding10.btnDelete;
                f_2.d(linearLayout2, "binding!!.btnDelete");
                GalleryAdapter galleryAdapter2 = new GalleryAdapter(folderSource2, arrayList2, textView2, radioButton2, linearLayout2, folderSource2);
                FolderSourceBinding folderSourceBinding11 = folderSource2.binding;
                f_2.b(folderSourceBinding11);
                folderSourceBinding11.recyclerView.setLayoutManager(gridLayoutManager2);
                FolderSourceBinding folderSourceBinding12 = folderSource2.binding;
                f_2.b(folderSourceBinding12);
                folderSourceBinding12.recyclerView.setAdapter(galleryAdapter2);
            }
        }
    }

    public FolderSourceLoadTask(FolderSource folderSource, k_2 uriListHolder, int n) {
        this.variant = n;
        this.source = folderSource;
        this.uriList = uriListHolder;
    }
}
