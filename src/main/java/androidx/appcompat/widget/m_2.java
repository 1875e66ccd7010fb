package androidx.appcompat.widget;

import android.view.View;
import android.webkit.WebView;

/**
 * Views of activity_open_whats_app. c is the WebView.
 */
public final class m_2 {
    public final View b;
    public final View c;

    public m_2(WebView b, WebView c) {
        this.b = b;
        this.c = c;
    }
}
