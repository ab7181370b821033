/*
 * Builds the floating call card. The call status picks the colors, icon and title, then a padded,
 * full-width box takes drag gestures while the card inside it takes taps. Any status other than
 * "ENDED" is drawn as an ongoing incoming call. Drag deltas leave through onDrag by way of a
 * remembered DragGestureHandler. Card taps and the close action inside the content go to the
 * caller's callbacks, so the caller is the one that moves or dismisses the overlay.
 */
package app.callerid2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.background.DragGestureHandler

/**
 * Call overlay card wrapped in a box that handles drag gestures.
 */
@Composable
fun DraggableOverlayUI(
    state: OverlayUiState,
    onClose: () -> Unit,
    onCardClick: () -> Unit,
    onDrag: (dx: Float, dy: Float) -> Unit
) {
    /**
     * Compute card colors dynamically based on call status
     */
    val isEnded = state.callStatus == "ENDED"

    // Only this background goes through the color animation below; the text color, icon and title
    // switch at once when the status changes.
    val cardBg = if (isEnded) Color(0xFF455A64) else Color(0xFF141B2D)
    val textColor = if (isEnded) Color(0xFF90A4AE) else Color(0xFF2196F3)
    // Both titles are literal strings in code rather than string resources, so they do not change
    // with the device locale.
    val displayText = if (isEnded) "المكالمة انتهت" else "مكالمة واردة..."

    val icon = if (isEnded) {
        Icons.Filled.CallEnd
    } else {
        Icons.Filled.Call
    }

    /**
     * Animate background color when switching between active ↔ ended state
     */
    val animatedBg = animateColorAsState(cardBg, label = "color")

    /**
     * Remember drag gesture handler
     */
    val gestureHandler = remember(onDrag) { DragGestureHandler(0, onDrag) }

    // pointerInput comes after padding in the chain, so gestures are caught only inside the 16dp
    // margin, which is the same area the card fills. remember is keyed on onDrag, so a new handler
    // is built only when the caller passes a different lambda.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            /**
             * Drag gestures are handled on this wrapper.
             */
            .pointerInput(Unit) { with(gestureHandler) { invoke() } },
        contentAlignment = Alignment.TopStart,
    ) {
        // The card's own container is transparent. The visible, animated background is painted by
        // DraggableCardContent from backgroundColor, so the card supplies only the rounded shape,
        // the shadow and the tap handling. onCardClick is passed to the content as well, and
        // isDetailed follows the ended state.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCardClick() },
            shape = RoundedCornerShape(28.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
            elevation = CardDefaults.cardElevation(10.dp)
        ) {

            /**
             * Inner content of the overlay card
             */
            DraggableCardContent(
                themeColor = textColor,
                backgroundColor = animatedBg,
                data = state,
                isDetailed = isEnded,
                onCloseClick = onClose,
                icon = icon,
                title = displayText,
                onClickAction = onCardClick
            )
        }
    }
}
