package app.ui

import p9.Callback1

/**
 * Produces a new TransformingIterator on each iterator() call, applying transformer lazily.
 */
class TransformingIterable(val sequence: Sequence<Any?>, val transformer: Callback1) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        return TransformingIterator(this)
    }

}
