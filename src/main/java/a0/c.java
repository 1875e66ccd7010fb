package a0;

import android.content.res.Resources;

import com.teltezo.web.whats.scanner.status.saver.R;

/**
 * The app's status-bar colour.
 */
public final class c {

    public static int a(Resources res, Resources.Theme theme) {
        return res.getColor(R.color.status_bar, theme);
    }
}
