/*
 * A minimal continuation: the coroutine context it runs in and an untyped resume entry point.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext

interface Continuation<T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
