/*
 * Runnable that puts WhatsAppGallery into a loading state: the grid is hidden, the progress bar
 * shown, both option buttons made unclickable, the bottom bar hidden and select-all unchecked. It
 * reads binding at each step and throws if it is null, and it must run on the UI thread.
 * WhatsAppGalleryLoadTask later hides the progress bar, shows the grid and re-enables the options,
 * but does not restore the bottom bar or select-all.
 */
package app.ui.callbacks;

import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import databinding.WhatsAppGalleryBinding;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class WhatsAppGalleryVisibilityTask implements Runnable {
    public final int variant;
    public final WhatsAppGallery gallery;

    @Override
    public final void run() {
        // Variant 0 and any other value end in the same state; they differ only in the order of
        // the steps.
        switch (variant) {
            case 0:
                WhatsAppGallery whatsAppGallery = this.gallery;
                Intrinsics.checkNotNullParameter(whatsAppGallery, "this$0");
                WhatsAppGalleryBinding binding = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding);
                binding.recyclerView.setVisibility(View.GONE);
                WhatsAppGalleryBinding binding2 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.progress.setVisibility(View.VISIBLE);
                WhatsAppGalleryBinding binding3 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding3);
                // Both options stay unclickable until a load task makes them clickable again.
                binding3.firstOption.setClickable(false);
                WhatsAppGalleryBinding binding4 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.secondOption.setClickable(false);
                WhatsAppGalleryBinding binding5 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding5);
                // Hidden here; nothing in the load task shows it again.
                binding5.layoutBottom.setVisibility(View.GONE);
                WhatsAppGalleryBinding binding6 = whatsAppGallery.binding;
                Intrinsics.checkNotNull(binding6);
                // Cleared here; the load task does not reset it.
                binding6.selectAll.setChecked(false);
                return;
            // The same six changes as case 0, starting with the first option.
            default:
                WhatsAppGallery whatsAppGallery2 = this.gallery;
                Intrinsics.checkNotNullParameter(whatsAppGallery2, "this$0");
                WhatsAppGalleryBinding binding7 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.firstOption.setClickable(false);
                WhatsAppGalleryBinding binding8 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.recyclerView.setVisibility(View.GONE);
                WhatsAppGalleryBinding binding9 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.progress.setVisibility(View.VISIBLE);
                WhatsAppGalleryBinding binding10 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.secondOption.setClickable(false);
                WhatsAppGalleryBinding binding11 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding11);
                binding11.layoutBottom.setVisibility(View.GONE);
                WhatsAppGalleryBinding binding12 = whatsAppGallery2.binding;
                Intrinsics.checkNotNull(binding12);
                binding12.selectAll.setChecked(false);
                return;
        }
    }

    /**
     * Variant stored without a range check; any value other than 0 uses the default branch.
     */
    public WhatsAppGalleryVisibilityTask(WhatsAppGallery whatsAppGallery, int i) {
        this.variant = i;
        this.gallery = whatsAppGallery;
    }
}
