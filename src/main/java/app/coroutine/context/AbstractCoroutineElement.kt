/*
 * A base for a single-element context whose key is fixed at construction. Its four context
 * operations forward this element and their arguments to r4_2, and fold and get cast the results
 * back to the caller's type.
 */
package app.coroutine.context

import com.google.android.gms.internal.measurement.r4_2

abstract class AbstractCoroutineElement(override val key: CoroutineKey) : Element {
    @Suppress("UNCHECKED_CAST")
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return r4_2.y(this, initial, operation) as R
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : Element> get(key: CoroutineKey): E? {
        return r4_2.A(this, key) as E?
    }

    override fun minusKey(key: CoroutineKey): CoroutineContext {
        return r4_2.H(this, key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return r4_2.K(this, context)
    }
}
