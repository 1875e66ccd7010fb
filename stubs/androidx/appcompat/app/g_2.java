// Stand-in for AppCompat's locale storage helper (shrunk name g_2): nothing is ever stored.
package androidx.appcompat.app;

import android.content.Context;

public class g_2 {

    /**
     * Returns the stored locale tags; always "" (none stored).
     */
    public static String b(Context context) {
        return "";
    }

    /** Stand-in for the serial executor type; runs nothing. */
    public static final class a_2 {
    }
}
