/*
 * Adapts two save-state sources to one StateProvider: selector 0 returns ComponentActivity.g for
 * the stored activity, and any other selector returns y_2.a for the stored object.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.y_2;

import savedstate.StateRegistry;

public final class c implements StateRegistry.StateProvider {
    public final int a;
    public final Object b;

    public c(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // savedstate.StateRegistry.StateProvider
    public final Bundle a() {
        switch (this.a) {
            case 0:
                return ComponentActivity.g((ComponentActivity) this.b);
            default:
                return y_2.a((y_2) this.b);
        }
    }
}
