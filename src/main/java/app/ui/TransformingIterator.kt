package app.ui

/** Iterator of a TransformingIterable: each element of its sequence passed through its transformer. */
class TransformingIterator(private val iterable: TransformingIterable) : Iterator<Any?> {
    private val iterator = iterable.sequence.iterator()

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Any? = iterable.transformer(iterator.next())
}
