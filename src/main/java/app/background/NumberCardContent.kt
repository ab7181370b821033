/*
 * Draws the number card as a composable function object: a gradient panel with a header holding a
 * title and close button, a scrollable list of names, a divider, and a footer with the number text
 * and an action button, ending in a drag-handle icon. NumberListContent turns the names list into
 * lazy-list content and is remembered per list. Close and action clicks go straight to onClose and
 * onAction, and the card keeps no state of its own.
 */
package app.background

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
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * رسم بطاقة عرض الأرقام.
 */
class NumberCardContent(
    val backgroundColor: Color,
    val contentColor: Color,
    val names: List<String>,
    val onClose: () -> Unit,
    val secondaryColor: Color,
    val numberText: String,
    val numberTextColor: Color,
    val onAction: () -> Unit
) : @Composable (ColumnScope) -> Unit {

    /**
     * Invoked as ColumnScope content, but the scope argument is not used; the card lays itself out
     * in its own Box and Column.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Modifier order matters here: the background is drawn first and the border on top of it,
        // and the padding applied last insets every child 16dp inside the border. The fill fades
        // vertically from backgroundColor at 95% alpha to a fixed color at 98% alpha. The border
        // gradient runs from half-alpha contentColor at the top-left to transparent at the
        // bottom-right.
        Box(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            backgroundColor.copy(alpha = 0.95f),
                            Color(4279178272).copy(alpha = 0.98f)
                        )
                    )
                )
                .border(
                    width = 1.dp,
                    brush = Brush.linearGradient(listOf(contentColor.copy(alpha = 0.5f), Color.Transparent)),
                    shape = RoundedCornerShape(28.dp)
                )
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Children stack from the top and align to the start edge unless they set their own
            // alignment, as the drag handle does.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // === Header منسق ===
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // SpaceBetween in the outer row keeps this icon-and-title group at the start
                    // and pushes the close button to the far end.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null, modifier = Modifier.size(20.dp), tint = contentColor);
                        Spacer(Modifier.width(8.dp));
                        Text(text = "كاشف أرقام", color = contentColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge);
                    };
                    // The close button is a 30dp circle with a 10% white fill.
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier.size(30.dp).background(Color.White.copy(alpha = 0.1f), CircleShape),
                        content = { Icon(Icons.Filled.Close, contentDescription = "إغلاق", tint = Color.White) }
                    );
                };
                // The list has fixed gaps around it: 16dp before, then 16dp after, the 1dp divider
                // and 12dp more. That adds 45dp to the list's own height of at most 180dp.
                Spacer(Modifier.height(16.dp));

                // === قائمة الأرقام ===
                val numberListContent = remember(names) { NumberListContent(names = names, textColor = secondaryColor, accentColor = contentColor) };
                // The list is capped at 180dp, so long lists scroll inside the card instead of
                // growing it. The content object is remembered per names list and rebuilt only
                // when that list changes.
                LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 180.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = numberListContent);

                Spacer(Modifier.height(16.dp));
                Divider(
                    color = Color.White.copy(alpha = 0.1f),
                    thickness = 1.dp
                );

                Spacer(Modifier.height(12.dp));

                // === الشريط السفلي ===
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {

                    // SpaceBetween places this text at the start of the footer row and the button
                    // at the end.
                    Text(text = numberText, color = numberTextColor, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium);

                    // The button is fixed at 40dp high and uses contentColor as its fill, matching
                    // the header accent.
                    Button(
                        onClick = onAction,
                        modifier = Modifier.height(40.dp),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = contentColor),
                        content = { Text("بحث عن الرقم") }
                    );
                };

                Spacer(Modifier.height(8.dp));
                // The handle is 40dp wide and drawn in 20% white. ColumnScope.align centers it,
                // overriding the column's start alignment for this one child.
                Icon(imageVector = Icons.Default.DragHandle, contentDescription = null, modifier = Modifier.align(Alignment.CenterHorizontally).width(40.dp), tint = Color.White.copy(alpha = 0.2f));
            };
        };
    }
}
