/*
 * Supplies a layout policy that never measures or places its children and sizes itself to the
 * smallest size its constraints allow.
 */
package app.ui.image

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object EmptyMeasurePolicy : MeasurePolicy
                                             {
    @Suppress("UNCHECKED_CAST")
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    )
    :
                MeasureResult {
        // Using the minimums, width 0..100 and height 20..50 give a 0 by 20 layout; the children
        // in measurables are ignored.
        return layout(
            constraints.minWidth,
            constraints.minHeight,
            placementBlock = EmptyPlacementBlock.INSTANCE as Placeable.PlacementScope.() -> Unit,
        )
    }
}
