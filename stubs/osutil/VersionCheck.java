// Stand-in for AndroidX's BuildCompat: only the API 33 check.
package osutil;

import android.os.Build;

public final class VersionCheck {

    private VersionCheck() {
    }

    /** True on API 33 (Tiramisu) and above. */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
