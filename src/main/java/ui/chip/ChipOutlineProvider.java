/*
 * Gives a chip view its outline from the ChipDrawable in the chip's f field, or a fully
 * transparent outline when that field is null.
 */
package ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // The drawable is read each time an outline is requested, so the outline follows whatever
        // drawable the chip holds at that moment.
        ChipDrawable chipDrawable = this.chip.f;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // With no drawable, the outline's alpha is zero, so the view casts no visible shadow.
            outline.setAlpha(0.0f);
        }
    }
}
