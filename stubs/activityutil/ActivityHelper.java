// Stand-in for AndroidX's ActivityCompat: only the static flags value.
package activityutil;

public final class ActivityHelper {
    public static int flags;

    private ActivityHelper() {
    }
}
