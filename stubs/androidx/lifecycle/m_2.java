// Stand-in for androidx.lifecycle's LifecycleOwner (shrunk name).
package androidx.lifecycle;

public interface m_2 {
    h_2 getLifecycle();
}
