// Stand-in for androidx.activity's OnBackPressedDispatcher: with no callbacks of its own, back runs the fallback.
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

public final class OnBackPressedDispatcher {
    public final Runnable a;
    /** The platform dispatcher, set by the owner on API 33 and above before c() is called. */
    public OnBackInvokedDispatcher e;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.a = fallback;
    }

    /** Handles a back press: runs the fallback. */
    public void b() {
        if (a != null) {
            a.run();
        }
    }

    /** Registers with the platform dispatcher so a platform back gesture reaches b(). */
    public void c() {
        if (e != null) {
            e.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new k_2(new b_2(this, 1), 0));
        }
    }
}
