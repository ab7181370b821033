/*
 * Forwards each drag step from Compose. Whatever the mode value, it marks the pointer change
 * consumed, so handlers that check consumption skip it, then passes the x and y deltas to onDrag.
 */
package app.background

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragDeltaHandler(
    val mode: Int,
    val onDrag: (Float, Float) -> Unit
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        when (mode) {
            0 -> {
                change.consume();
                onDrag(dragAmount.x, dragAmount.y);
            }
            1 -> {
                change.consume();
                onDrag(dragAmount.x, dragAmount.y);
            }
            else -> {
                change.consume();
                onDrag(dragAmount.x, dragAmount.y);
            }
        }
    }
}
