// Stand-in for kotlinx.coroutines' ThreadContextElement: a context element that swaps thread state.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ThreadContextElement<S> extends CoroutineContext.Element {

    /**
     * Applies this element's state to the current thread and returns the previous state.
     */
    S d(CoroutineContext context);

    /**
     * Puts back the state that d returned.
     */
    void i(S oldState);
}
