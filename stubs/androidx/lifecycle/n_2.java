// Stand-in for androidx.lifecycle's LifecycleRegistry (shrunk name): moves its owner's state by the events it is handed.
package androidx.lifecycle;

public final class n_2 extends h_2 {
    public final m_2 owner;
    private State state = State.INITIALIZED;

    public n_2(m_2 owner) {
        this.owner = owner;
    }

    /** Handles a lifecycle event. */
    public void f(b_2 event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = State.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                state = State.STARTED;
                break;
            case ON_RESUME:
                state = State.RESUMED;
                break;
            case ON_DESTROY:
                state = State.DESTROYED;
                break;
            default:
                throw new IllegalArgumentException("ON_ANY is not a real event");
        }
    }

    @Override
    public State getCurrentState() {
        return state;
    }
}
