/*
 * Static wrappers for two platform calls: one marks a notification action as not requiring
 * authentication, and the other sets a null content-receive listener for the given MIME types.
 */
package com.applovin.exoplayer2.b;

import android.app.Notification;
import android.view.View;

public final class i0_2 {
    public static void e(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static void f(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
