// Stand-in for a shrunk androidx helper (m_2): view lookup for the hand-written bindings and a null check.
package androidx.activity;

import android.view.View;

public final class m_2 {

    /** Finds the descendant of view with the id, or null. */
    public static <T extends View> T E(int id, View view) {
        return view.findViewById(id);
    }

    public static void x(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }
}
