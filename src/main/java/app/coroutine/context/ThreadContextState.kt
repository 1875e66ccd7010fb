/*
 * Holds n paired slots for one context. values and elements are filled in step at the same index,
 * and index marks the next free slot in both arrays.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The values saved from the context's thread elements, each paired with its element at the same
 * index so it can be restored later.
 */
class ThreadContextState(val context: CoroutineContext, n: Int) {
    val values: Array<Any?> = arrayOfNulls(n)
    val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(n)
    var index = 0
}
