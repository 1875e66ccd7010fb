/*
 * Switches thread-local state for a coroutine context: prepareThreadContext calls
 * updateThreadContext on each ThreadContextElement and returns what is needed to undo it, and
 * restoreThreadContext must later be given that result. The result is the marker noElements when
 * there are none, the old value itself when there is one element, or a ThreadContextState holding
 * every element with its old value.
 */
package app.coroutine.context

import d.n_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

// Yields the element itself when it is the only one, otherwise the number of elements
private object CountElements : (Any?, Element) -> Any? {
    /**
     * Folding from 0, the first element returns itself; at the second the count is an element, not
     * an Int, so it is taken as 1 and becomes 2; a third gives 3.
     */
    override fun invoke(count: Any?, element: Element): Any? =
        if (element is ThreadContextElement<*>) {
            val current = count as? Int ?: 1
            if (current == 0) element else current + 1
        } else count
}

val noElements = n_2("NO_THREAD_ELEMENTS")

private object FindThreadElement : (ThreadContextElement<*>?, Element) -> ThreadContextElement<*>? {
    override fun invoke(found: ThreadContextElement<*>?, element: Element): ThreadContextElement<*>? {
        return found ?: (element as? ThreadContextElement<*>)
    }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noElements) return
    if (oldState is ThreadContextState) {
        // Reversed so the element updated last is restored first.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        (context.fold(null, FindThreadElement) as ThreadContextElement<Any?>)
            .restoreThreadContext(context, oldState)
    }
}

private object ThreadStateUpdater : (ThreadContextState, Element) -> ThreadContextState {
    override fun invoke(state: ThreadContextState, element: Element): ThreadContextState {
        if (element is ThreadContextElement<*>) {
            val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index++] = element as ThreadContextElement<Any?>
        }
        return state
    }
}

fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var state = oldState
    // A non-null oldState is used directly as the count or single element instead of folding
    // again.
    if (state == null) state = context.fold(0, CountElements)

    return when (state) {
        0 -> noElements
        is Int -> context.fold(
            ThreadContextState(context, state),
            ThreadStateUpdater
        )
        else -> {
            (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
