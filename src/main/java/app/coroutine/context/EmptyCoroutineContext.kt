/*
 * A context with no elements, serving as the identity for plus and the value minusKey unwraps
 * rather than storing. Every operation returns its input or nothing: fold yields initial, get
 * returns null, minusKey returns this context and plus returns the other context.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key as CoroutineKey

object EmptyCoroutineContext : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return initial
    }

    override fun <E : Element> get(key: CoroutineKey<E>): E? {
        return null
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun minusKey(key: CoroutineKey<*>): CoroutineContext {
        return this
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return context
    }

    override fun toString(): String {
        return "EmptyCoroutineContext"
    }
}
