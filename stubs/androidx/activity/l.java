// Stand-in for androidx.activity's OnBackPressedDispatcherOwner (shrunk name).
package androidx.activity;

public interface l {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
