/*
 * Pairs a sequence with a transformer; iterator() returns a new TransformingIterator over this
 * pair.
 */
package app.ui

class TransformingIterable(val sequence: Sequence<Any?>, val transformer: (Any?) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        return TransformingIterator(this)
    }

}
