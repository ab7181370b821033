/*
 * Provides a shared one-argument lambda that checks its argument is a PlacementScope or null and
 * returns Unit without placing anything.
 */
package app.ui.image

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class EmptyPlacementBlock(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any?
                                                                                     {
    override fun invoke(scope: Any?): Any {
    scope as Placeable.PlacementScope?
    return Unit
}

    companion object {
        @JvmField
        val INSTANCE = EmptyPlacementBlock(1)
    }
}
