// Stand-in for AndroidX's ActivityRecreator: no reflective hook is found; callers use recreate().
package activityutil;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class Recreator {
    /**
     * These fields stay null here, unlike AndroidX, which looks up ActivityThread and its methods
     * and fields by reflection.
     */
    public static Class<?> activityThreadClass;
    public static Method relaunchMethod;
    public static Method performStopMethod;
    public static Method performStopLegacyMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    public static Handler mainHandler;

    private Recreator() {
    }

    /** Lifecycle callbacks registered around a relaunch; they react to nothing. */
    public static final class LifecycleCheck implements Application.ActivityLifecycleCallbacks {

        public LifecycleCheck(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
