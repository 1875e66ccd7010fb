// Stand-in for AndroidX's posted lifecycle check during recreation: does nothing.
package activityutil;

public final class LifecycleCheckTask implements Runnable {

    public LifecycleCheckTask(Recreator.LifecycleCheck callbacks, Object token) {
    }

    @Override
    public void run() {
    }
}
