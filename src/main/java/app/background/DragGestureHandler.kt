/*
 * Runs Compose drag detection in a pointer-input scope, with onDrag wrapped in a DragDeltaHandler;
 * modes 0 and 1 pass through, and any other mode becomes 2.
 */
package app.background

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * يلتقط حركات السحب ويمرر مقدار الإزاحة إلى onDrag.
 */
class DragGestureHandler(
    val mode: Int,
    val onDrag: (Float, Float) -> Unit
) {

    suspend fun PointerInputScope.invoke() {
        when (mode) {
            0 -> detectDragGestures(onDrag = DragDeltaHandler(0, onDrag));
            1 -> detectDragGestures(onDrag = DragDeltaHandler(1, onDrag));
            else -> detectDragGestures(onDrag = DragDeltaHandler(2, onDrag));
        }
    }
}
