// Stand-in for appcompat's ActionBarDrawerToggle (shrunk name): ties the drawer's state to the action bar's up indicator.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.drawerlayout.widget.DrawerLayout;

public final class b_2 {

    /** Reaches the host's action bar. */
    public interface a_2 {
        /** Whether the navigation (up) button shows. */
        boolean a();

        void b(Drawable indicator, int contentDescription);
    }

    public final a_2 a;
    public final DrawerLayout b;
    public final f.d_2 c_3 = new f.d_2();
    /** Content descriptions for opening and closing. */
    public final int d = 0;
    public final int e = 0;
    /** Set once the missing-navigation warning has been logged. */
    public boolean f;

    public b_2(Activity activity, DrawerLayout drawerLayout) {
        this.b = drawerLayout;
        this.a = new a_2() {
            @Override
            public boolean a() {
                ActionBar bar = activity.getActionBar();
                return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
            }

            @Override
            public void b(Drawable indicator, int contentDescription) {
                ActionBar bar = activity.getActionBar();
                if (bar != null) {
                    bar.setHomeAsUpIndicator(indicator);
                    bar.setHomeActionContentDescription(contentDescription);
                }
            }
        };
    }

    /** Draws the indicator at position, 0 for closed to 1 for open. */
    public void e(float position) {
        c_3.setLevel((int) (position * 10000));
    }
}
