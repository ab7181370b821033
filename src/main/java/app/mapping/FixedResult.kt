package app.mapping

import serialization.ListResult

/**
 * Simple [ListMapper] that always returns the same result.
 */
class FixedResult(val result: ListResult) : ListMapper() {
    /**
     * The list is ignored, so any input, even an empty one, yields the same result.
     */
    override fun map(list: List<Type>): ListResult {
        return result
    }

    /**
     * Equality and hashCode both depend only on result, keeping them consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is FixedResult && other.result == result
    }

    override fun hashCode() = result.hashCode()
}
