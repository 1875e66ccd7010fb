// Stand-in for AppCompat's TooltipCompatHandler (shrunk name j1_2): shows and hides nothing.
package androidx.appcompat.widget;

public class j1_2 {

    public void a() {
    }

    public void c(boolean fromTouch) {
    }
}
