/*
 * Draws one lazy-list row: a circular avatar with a person icon, a fixed gap, then the name at the
 * given position in the list passed to the constructor. The instance is called like a composable
 * function, so one object can serve every row, and each call looks up its own name by index.
 */
package app.callerid2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * List item content: a circular person icon followed by the contact name.
 */
class ContactRow(
    private val names: List<String>,
    private val tint: Color
) {

    /**
     * Renders the row for the name at [index]
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until names.size; an index outside that range makes the list
        // lookup throw instead of drawing an empty row.
        val name = names[index]

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            /**
             * Circular icon container with subtle background tint
             */
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(tint.copy(alpha = .20f)),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services read only the name beside it. The 20dp glyph uses the full tint, while
                // its 36dp circle uses the same color at 20% alpha.
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null,
                    tint = tint,
                    modifier = Modifier.size(20.dp)
                )
            }

            // The name's color is fixed to white and ignores the theme, so the row assumes a dark
            // surface behind it; with maxLines 1 and Ellipsis, a long name is cut off with an
            // ellipsis and keeps the row to a single line.
            Spacer(Modifier.width(12.dp))

            /**
             * Contact name — bold white text on a single line
             */
            Text(
                text = name,
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

}
