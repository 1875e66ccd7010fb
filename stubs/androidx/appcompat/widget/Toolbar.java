// Stand-in for AppCompat's Toolbar: a plain class, not a View; it never holds an expanded item.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.h_2;

public class Toolbar {
    /** Expanded action view presenter; null when nothing is expanded. */
    public f_2 N;

    public void l() {
    }

    /** Stand-in for the expanded action view presenter. */
    public static class f_2 {
        /** The expanded menu item, or null. */
        public h_2 c;
    }
}
