/*
 * A Dialog that exposes a lifecycle registry and an OnBackPressedDispatcher. Back presses go to
 * the dispatcher, whose fallback runnable (g_2 with selector 0) calls the platform Dialog back
 * behaviour. The registry is created lazily and dropped on every stop: onCreate sends ON_CREATE,
 * onStart sends ON_RESUME, and onStop sends ON_DESTROY before clearing it, so a later show starts
 * with a new registry.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.n_2;

import kotlin.jvm.internal.Intrinsics;

public class h_2 extends Dialog implements androidx.lifecycle.m_2, l {
    /**
     * Lazily created registry; it is null before first use and after each onStop().
     */
    public n_2 b;
    public final OnBackPressedDispatcher c = new OnBackPressedDispatcher(new g_2(this, 0));

    public h_2(Context context, int i) {
        super(context, i);
    }

    public static void a(h_2 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Calls Dialog.onBackPressed() directly. Calling onBackPressed() here would reach this
        // class's override, which hands the press back to the dispatcher.
        dialog.super$onBackPressed();
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final OnBackPressedDispatcher onBackPressedDispatcher = this.c;
            // From API 33 the dispatcher is given the window's OnBackInvokedDispatcher before c()
            // runs.
            onBackPressedDispatcher.e = getOnBackInvokedDispatcher();
            onBackPressedDispatcher.c();
        }
        n_2 registry = this.b;
        if (registry == null) {
            registry = new n_2(this);
            this.b = registry;
        }
        registry.f(androidx.lifecycle.h_2.b_2.ON_CREATE);
    }

    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        n_2 registry = this.b;
        if (registry == null) {
            registry = new n_2(this);
            this.b = registry;
        }
        registry.f(androidx.lifecycle.h_2.b_2.ON_RESUME);
    }

    @Override // android.app.Dialog
    public void onStop() {
        n_2 registry = this.b;
        if (registry == null) {
            registry = new n_2(this);
            this.b = registry;
        }
        registry.f(androidx.lifecycle.h_2.b_2.ON_DESTROY);
        // Cleared after ON_DESTROY, so the next onCreate, onStart or getLifecycle() call builds a
        // new registry.
        this.b = null;
        super.onStop();
    }

    @Override // androidx.lifecycle.m_2
    public final androidx.lifecycle.h_2 getLifecycle() {
        n_2 registry = this.b;
        if (registry != null) {
            return registry;
        }
        n_2 newRegistry = new n_2(this);
        this.b = newRegistry;
        return newRegistry;
    }

    @Override // androidx.activity.l
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.c;
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        this.c.b();
    }
}
