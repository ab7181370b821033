package app.coroutine.context

/**
 * resumeWith takes Any?, so a result carries no static type.
 */
interface Continuation<T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
