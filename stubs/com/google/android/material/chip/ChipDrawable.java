// Stand-in for Material's ChipDrawable: an abstract Drawable with nothing of its own.
package com.google.android.material.chip;

import android.graphics.drawable.Drawable;

public abstract class ChipDrawable extends Drawable {
}
