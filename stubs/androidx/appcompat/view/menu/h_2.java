// Stand-in for AppCompat's MenuItemImpl (shrunk name h_2): there is never a view to collapse.
package androidx.appcompat.view.menu;

public class h_2 {

    /**
     * Always false: nothing was expanded.
     */
    public boolean collapseActionView() {
        return false;
    }
}
