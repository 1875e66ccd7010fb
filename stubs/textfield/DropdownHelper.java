// Stand-in for Material's dropdown menu end icon delegate: tracks the popup state, updates nothing.
package textfield;

import android.widget.AutoCompleteTextView;

public class DropdownHelper {
    public AutoCompleteTextView autoCompleteView;
    /** Last known popup visibility. */
    public boolean popupShowing;

    public void updateEndIcon(boolean popupShowing) {
    }
}
