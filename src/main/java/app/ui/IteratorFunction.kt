/*
 * Exposes Sequence.iterator as a one-argument function reference, so calling invoke on a sequence
 * returns its iterator.
 */
package app.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class IteratorFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(sequence: Any?): Any? {
        // Throws ClassCastException unless the argument is a Sequence.
        return (sequence as Sequence<*>).iterator()
    }

    companion object {
        val iteratorRef = IteratorFunction(1, Sequence::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0)
    }
}
