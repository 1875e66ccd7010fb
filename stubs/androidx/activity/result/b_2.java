// Stand-in for androidx.activity's ActivityResultCallback (shrunk name): receives a launch's result.
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
