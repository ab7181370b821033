package app.ui.image

import androidx.compose.ui.layout.Placeable
import app.compose.util.Callback1
import kotlin.jvm.internal.Lambda

class EmptyPlacementBlock(arity: Int) : Lambda<Any?>(arity), Callback1
                                                                                     {
    override fun invoke(p1: Any?): Any {
    // The cast only checks the receiver type; nothing is placed.
    p1 as Placeable.PlacementScope?
    return Unit
}

    companion object {
        @JvmField
        val INSTANCE = EmptyPlacementBlock(1)
    }
}
