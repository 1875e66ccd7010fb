// Stand-in for Material's Chip: a plain class, not a View; only the listener and drawable fields.
package com.google.android.material.chip;

import android.widget.CompoundButton;

/**
 * Not a View here, unlike Material's Chip, which is a checkable button.
 */
public class Chip {
    /** Check listener set by the app, or null. */
    public CompoundButton.OnCheckedChangeListener j;
    /** The chip's drawable, or null. */
    public ChipDrawable f;
}
