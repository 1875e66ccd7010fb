/*
 * The three Refs are shared with the code that built the task, so the merge changes the very list
 * that code sees, and the Ref elements are read only when the task runs. Which constructor is used
 * fixes the variant, and the variant decides two things: whether the adapter gets the int 2 or 1,
 * and whether the option buttons are re-enabled before or after the merge. It changes views, so it
 * must run on the UI thread with WhatsAppGallery.binding already set.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import databinding.WhatsAppGalleryBinding;

import gallery.SheetGalleryAdapter;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Runnable that merges three lists into list3 and shows them in WhatsAppGallery's grid through a
 * new SheetGalleryAdapter. This undoes the loading state set by WhatsAppGalleryVisibilityTask.
 */
public final class WhatsAppGalleryLoadTask implements Runnable {
    /**
     * Set only by the constructors: 0 when the gallery is the first argument, 1 when it is the
     * last.
     */
    public final int variant;
    public final WhatsAppGallery gallery;
    /**
     * list1 and list2 are read only as sources; list3 is both the merge target and the list handed
     * to the adapter.
     */
    public final Ref.ObjectRef list1;
    public final Ref.ObjectRef list2;
    public final Ref.ObjectRef list3;

    /**
     * Parameters map in reverse order: the first Ref becomes list3 and the last becomes list1.
     */
    public WhatsAppGalleryLoadTask(WhatsAppGallery whatsAppGallery, Ref.ObjectRef uriListHolder, Ref.ObjectRef uriListHolder2, Ref.ObjectRef uriListHolder3) {
        this.variant = 0;
        this.gallery = whatsAppGallery;
        this.list3 = uriListHolder;
        this.list2 = uriListHolder2;
        this.list1 = uriListHolder3;
    }

    /**
     * Same reverse mapping as the other constructor; only the argument order and the variant
     * differ.
     */
    public WhatsAppGalleryLoadTask(Ref.ObjectRef uriListHolder, Ref.ObjectRef uriListHolder2, Ref.ObjectRef uriListHolder3, WhatsAppGallery whatsAppGallery) {
        this.variant = 1;
        this.list3 = uriListHolder;
        this.list2 = uriListHolder2;
        this.list1 = uriListHolder3;
        this.gallery = whatsAppGallery;
    }

    @Override
    public final void run() {
        // 0 passes 2 to the adapter and any other value passes 1; apart from the order of steps,
        // the view changes are the same.
        switch (this.variant) {
            case 0:
                WhatsAppGallery whatsAppGallery = this.gallery;
                Ref.ObjectRef list3 = this.list3;
                Ref.ObjectRef list2 = this.list2;
                Ref.ObjectRef list1 = this.list1;
                Intrinsics.checkNotNullParameter(whatsAppGallery, "this$0");
                // After these checks, list2's elements and then list1's are appended to list3: for
                // example, 3, 2 and 4 items leave 9 in list3, in that order. Running the task
                // again would append them a second time. A null element in any of the Refs throws
                // during the merge.
                Intrinsics.checkNotNullParameter(list3, "$list3");
                Intrinsics.checkNotNullParameter(list2, "$list2");
                Intrinsics.checkNotNullParameter(list1, "$list1");
                WhatsAppGalleryBinding binding = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding);
                // Re-enables the two option buttons turned off by WhatsAppGalleryVisibilityTask;
                // in this branch that happens before the merge.
                binding.firstOption.setClickable(true);
                WhatsAppGalleryBinding binding2 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.secondOption.setClickable(true);
                ((ArrayList) list3.element).addAll((Collection) list2.element);
                ((ArrayList) list3.element).addAll((Collection) list1.element);
                WhatsAppGalleryBinding binding3 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding3);
                // Hides the progress bar and shows the grid; layoutBottom and selectAll are not
                // reset here, only handed to the adapter.
                binding3.progress.setVisibility(View.GONE);
                WhatsAppGalleryBinding binding4 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.recyclerView.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(whatsAppGallery, 2);
                // The merged list3 object itself goes to the adapter.
                ArrayList uris = (ArrayList) list3.element;
                WhatsAppGalleryBinding binding5 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding5);
                TextView textView = binding5.empty;
                Intrinsics.checkNotNullExpressionValue(textView, "binding!!.empty");
                WhatsAppGalleryBinding binding6 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding6);
                LinearLayout linearLayout = binding6.layoutBottom;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding!!.layoutBottom");
                WhatsAppGalleryBinding binding7 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding7);
                RadioButton radioButton = binding7.selectAll;
                Intrinsics.checkNotNullExpressionValue(radioButton, "binding!!.selectAll");
                // The adapter is stored in the activity's listener field and receives the empty
                // text, the bottom bar, the select-all button, the activity three times and the
                // int 2.
                whatsAppGallery.listener = new SheetGalleryAdapter(whatsAppGallery, uris, textView, linearLayout, radioButton, whatsAppGallery, 2, whatsAppGallery);
                WhatsAppGalleryBinding binding8 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.recyclerView.setLayoutManager(gridLayoutManager);
                WhatsAppGalleryBinding binding9 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding9);
                // Attached after the layout manager, read back from the listener field.
                binding9.recyclerView.setAdapter(whatsAppGallery.listener);
                return;
            // Reached only for variant 1, since the constructors never set any other value.
            default:
                Ref.ObjectRef list3User = this.list3;
                Ref.ObjectRef list2User = this.list2;
                Ref.ObjectRef list1User = this.list1;
                WhatsAppGallery whatsAppGallery2 = this.gallery;
                // Here the merge runs first, before the options are re-enabled; the final state is
                // the same as in case 0 apart from the adapter's int.
                Intrinsics.checkNotNullParameter(list3User, "$list3");
                Intrinsics.checkNotNullParameter(list2User, "$list2");
                Intrinsics.checkNotNullParameter(list1User, "$list1");
                Intrinsics.checkNotNullParameter(whatsAppGallery2, "this$0");
                ((ArrayList) list3User.element).addAll((Collection) list2User.element);
                ((ArrayList) list3User.element).addAll((Collection) list1User.element);
                WhatsAppGalleryBinding binding10 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.firstOption.setClickable(true);
                WhatsAppGalleryBinding binding11 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding11);
                binding11.secondOption.setClickable(true);
                WhatsAppGalleryBinding binding12 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding12);
                binding12.progress.setVisibility(View.GONE);
                WhatsAppGalleryBinding binding13 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding13);
                binding13.recyclerView.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(whatsAppGallery2, 2);
                ArrayList uris2 = (ArrayList) list3User.element;
                WhatsAppGalleryBinding binding14 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding14);
                TextView textView2 = binding14.empty;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding!!.empty");
                WhatsAppGalleryBinding binding15 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding15);
                LinearLayout linearLayout2 = binding15.layoutBottom;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding!!.layoutBottom");
                WhatsAppGalleryBinding binding16 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding16);
                RadioButton radioButton2 = binding16.selectAll;
                Intrinsics.checkNotNullExpressionValue(radioButton2, "binding!!.selectAll");
                // Differs from case 0 only in passing 1 instead of 2.
                whatsAppGallery2.listener = new SheetGalleryAdapter(whatsAppGallery2, uris2, textView2, linearLayout2, radioButton2, whatsAppGallery2, 1, whatsAppGallery2);
                WhatsAppGalleryBinding binding17 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding17);
                binding17.recyclerView.setLayoutManager(gridLayoutManager2);
                WhatsAppGalleryBinding binding18 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding18);
                binding18.recyclerView.setAdapter(whatsAppGallery2.listener);
                return;
        }
    }
}
