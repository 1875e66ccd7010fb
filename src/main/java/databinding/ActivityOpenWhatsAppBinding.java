/*
 * Both fields are final and set from separate arguments, and nothing here checks that they are one
 * object.
 */
package databinding;

import android.webkit.WebView;

/**
 * Views of activity_open_whats_app: its root is the WebView itself.
 */
public final class ActivityOpenWhatsAppBinding {
    public final WebView rootView;
    public final WebView webView;

    public ActivityOpenWhatsAppBinding(WebView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }
}
