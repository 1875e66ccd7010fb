// Stand-in for androidx.core's NotificationCompat: only the Action type the notification code lists.
package androidx.core.app;

public final class NotificationCompat {

    public static final class Action {
    }
}
