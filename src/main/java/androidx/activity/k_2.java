/*
 * A back-invoked callback that wraps a target chosen by selector: selectors 0 and 1 both run the
 * stored Runnable, and any other selector calls Z() on the stored f_2 object.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class k_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public k_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        switch (this.a) {
            case 0:
                ((Runnable) this.b).run();
                return;
            case 1:
                ((Runnable) this.b).run();
                return;
            default:
                ((androidx.appcompat.app.f_2) this.b).Z();
                return;
        }
    }
}
