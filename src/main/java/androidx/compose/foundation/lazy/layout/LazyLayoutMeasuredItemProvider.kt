package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import collection.IntKeyMap

abstract class LazyLayoutMeasuredItemProvider<out T : LazyLayoutMeasuredItem> {

    private val placeablesCache: IntKeyMap<List<Placeable>> = IntKeyMap()

    abstract fun getAndMeasure(
        index: Int,
        lane: Int,
        span: Int,
        constraints: Constraints,
    ): T

    /**
     * Composes an item and returns its placeables, caching them by index.
     *
     * @param index the index of the item to get the placeables for.
     * @param constraints the Constraints to measure the Placeables in.
     */
    public fun LazyLayoutMeasureScope.getPlaceables(
        index: Int,
        constraints: Constraints,
    ): List<Placeable> {
        // The cache key is the index alone. A later call with other constraints gets the
        // placeables from the first measurement. An empty list is non-null, so it is returned from
        // the cache as well.
        val cached = placeablesCache.get(index)
        if (cached != null) {
            return cached
        }
        val measurables: List<Measurable> = compose(index)
        val size = measurables.size
        val placeables = ArrayList<Placeable>(size)
        var i = 0
        // i moves by the helper's return value, not by one, so the loop ends only if that value
        // always grows.
        while (i < size) {
            // measures the measurable, appends it and returns the next index
            i = i_2.f(measurables[i], constraints, placeables, i, 1)
        }
        placeablesCache.put(index, placeables)
        return placeables
    }
}
