/*
 * Forwards a chip's checked-state changes to the listener read from the chip's j field, if one is
 * set.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckListener(Chip chip) {
        super();
        this.chip = chip;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.j;
        // The field is read on every change, so a listener set or cleared later takes effect at
        // once; while it is null, changes are dropped.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
