/*
 * A click listener that does nothing; a view that has it handles taps without taking any action.
 */
package gallery;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public final void onClick(View view) {
    }
}
