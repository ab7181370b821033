/*
 * Builds the card as one padded Box holding a single Column, whose children stack in a fixed
 * order: header row, bounded name list, divider, number-and-button row, then drag handle. The
 * caller supplies all state, and backgroundColor is read through State.value, so the card
 * recomposes when that state changes. The same isDetailed flag goes to both OverlayListContent and
 * ButtonLabelContent, so the list rows and the button label switch together. Clicks leave the card
 * only through the onCloseClick and onClickAction callbacks.
 */
package app.callerid2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.layout.Helpers

/**
 * Card content of the draggable overlay: header, gradient background,
 * list of names and the action row.
 */
@Composable
internal fun ColumnScope.DraggableCardContent(
    themeColor: Color, backgroundColor: State<Color>, data: OverlayUiState, isDetailed: Boolean,
    onCloseClick: () -> Unit, icon: ImageVector, title: String, onClickAction: () -> Unit
) {
    // The gradient runs top to bottom, from backgroundColor at 0.95 alpha to a fixed dark color at
    // 0.98 alpha. The border fades from themeColor at half alpha to transparent. Padding is
    // applied after both, so they span the full box and only the content is inset by 16dp.
    Box(
        modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(backgroundColor.value.copy(alpha = 0.95f), 
                        Color(0xFF0F1420).copy(alpha = 0.98f))
                )
            )
            .border(
                width = 1.dp,
                brush = Brush.linearGradient(
                    colors = listOf(themeColor.copy(alpha = 0.5f),
                        Color.Transparent)
                ),
                shape = RoundedCornerShape(28.dp)
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Full width with SpaceBetween pushes the icon-and-title group to the start and the
            // close button to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // The arguments are passed by position: contentDescription is null, so the
                    // icon is treated as decorative, and the tint is themeColor.
                    Icon(
                        imageVector = icon, null, 
                        Modifier.size(20.dp), themeColor
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = title, color = themeColor, fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                // The close button is held to 30dp with a faint circular fill.
                IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier
                        .size(30.dp)
                        .background(
                            Color.White.copy(alpha = 0.1f),
                            CircleShape
                        ),
                    content = { Icon(Icons.Filled.Close, contentDescription = "إغلاق", tint = Color.White) }
                )
            }
            Spacer(Modifier.height(16.dp))
            // heightIn caps the list at 180dp, so a long set of names scrolls inside the card
            // instead of stretching it, while a short list keeps its natural height.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 180.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Emits either one placeholder item or one row per name, driven by the same
                // isDetailed flag as the button label below.
                OverlayListContent(data, isDetailed, themeColor)
            }
            Spacer(Modifier.height(16.dp))
            Divider(
                thickness = 1.dp, color = Color.White.copy(alpha = 0.1f)
            )
            Helpers.addVerticalSpacer(12f, Modifier)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = data.number, color = Color(0xFFB0BEC5),
                    fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium
                )
                // The button keeps a fixed 40dp height and uses themeColor as its fill.
                // PaddingValues(16.dp, 8.dp) gives 16dp horizontal and 8dp vertical inner padding.
                Button(
                    onClick = onClickAction, modifier = Modifier.height(40.dp),
                    shape = RoundedCornerShape(12.dp), 
                    colors = ButtonDefaults.buttonColors(containerColor = themeColor),
                    contentPadding = PaddingValues(16.dp, 8.dp)
                ) {
                    ButtonLabelContent(isDetailed)
                }
            }
            Spacer(Modifier.height(8.dp))
            // align uses the inner Column's scope to center the handle horizontally. The handle
            // has no click or drag handling and no content description, so it serves only as a
            // visual cue.
            Icon(
                imageVector = Icons.Default.DragHandle, contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(40.dp), tint = Color.White.copy(alpha = 0.2f)
            )
        }
    }
}
