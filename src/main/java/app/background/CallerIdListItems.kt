/*
 * Renders one row of a lazy list for caller-ID screens, choosing the layout from an integer
 * variant fixed at construction. With variant 0, items are treated as name strings and payload as
 * a list of names, and each row is a person icon followed by the name on one line. Any other
 * variant treats items as ContactItem values and payload as a ContactGroup, and hands drawing to
 * ContactSuggestionItem. The caller must pair variant, items and payload consistently, because a
 * mismatched type throws ClassCastException. The index must also lie within items.
 */
package app.background

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.callbacks.ItemClickHandler
import app.dialpad.ContactGroup
import app.dialpad.ContactItem
import app.dialpad.ContactSuggestionItem

class CallerIdListItems(
    private val variant: Int,
    private val items: List<Any>,
    private val payload: Any?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any value other than 0, including negative ones, takes the contact branch.
        when (variant) {
            0 -> {
                val name = items[index] as String
                // Only the size of names is read below, and the cast checks only that payload is a
                // List, not the type of its elements.
                val names = payload as List<String>
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFFBB86FC)
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        text = name,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // The divider only appears when the payload list holds more than one name, so a
                // single name is drawn without a separator.
                if (names.size > 1) {
                    Divider(
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color.White.copy(alpha = 0.1f)
                    )
                }
            }
            else -> {
                val item = items[index] as ContactItem
                val group = payload as ContactGroup
                // remember, keyed on group and item, reuses the same handler across recompositions
                // and builds a new one only when either key changes, so ContactSuggestionItem
                // receives a stable callback.
                val onClick = remember(group, item) { ItemClickHandler(group, item) }
                ContactSuggestionItem(
                    item,
                    onClick
                )
            }
        }
    }
}
