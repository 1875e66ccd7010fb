// Stand-in for AppCompat's AppCompatDelegateImpl (shrunk name f_2): its back handler does nothing.
package androidx.appcompat.app;

public class f_2 {

    public void Z() {
    }
}
