// Stand-in for androidx.lifecycle's Lifecycle (shrunk name): its events and states.
package androidx.lifecycle;

public abstract class h_2 {

    /** Lifecycle events. */
    public enum b_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    /** Lifecycle states. */
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    public abstract State getCurrentState();
}
