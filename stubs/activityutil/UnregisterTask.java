// Stand-in for AndroidX's posted callback unregistration during recreation: does nothing.
package activityutil;

import android.app.Application;

public final class UnregisterTask implements Runnable {

    public UnregisterTask(Application application, Recreator.LifecycleCheck callbacks) {
    }

    @Override
    public void run() {
    }
}
