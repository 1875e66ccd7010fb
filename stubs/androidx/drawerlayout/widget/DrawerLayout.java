// Stand-in for androidx's DrawerLayout: a FrameLayout whose drawer children (placed by layout gravity) show when opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    /** Drawer listeners, created lazily by their first user. */
    public List u;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Drawers start closed.
        c();
    }

    private static int horizontalGravity(View child) {
        return ((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }

    private static boolean isDrawer(View child) {
        int gravity = horizontalGravity(child);
        return gravity == Gravity.START || gravity == Gravity.END || gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    /** The drawer placed at gravity, or null. */
    public View e(int gravity) {
        // Gravity is compared as written, not resolved by layout direction as in androidx, so
        // asking for START does not find a drawer placed with LEFT.
        int wanted = gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (horizontalGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer is open. */
    public static boolean n(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Opens the start drawer. */
    public void r() {
        View drawer = e(Gravity.START);
        if (drawer != null) {
            // Shows at once, with no slide and no calls to the listeners in u, unlike androidx.
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
        }
    }

    /** Closes every drawer. */
    public void c() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                child.setVisibility(GONE);
            }
        }
    }
}
