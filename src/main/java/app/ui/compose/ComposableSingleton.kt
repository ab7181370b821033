/*
 * Renders one of a fixed set of small Compose fragments chosen by an integer index: text labels, a
 * fixed-height spacer, or an icon with a label. Call sites construct the class and invoke it at
 * once, as in ComposableSingleton(0)(). The index, set at construction, is the only state, and the
 * when block maps it to the content.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Button and list item contents shared by several screens, picked by index
class ComposableSingleton(private val index: Int) {
    @Composable
    operator fun invoke() {
        // Indices 0 through 6 each have their own branch; any other value, including negatives,
        // falls through to the bold else label.
        when (index) {
            0 -> Text("ابدأ الآن", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            1 -> Text("سياسة الخصوصية والشروط", color = MaterialTheme.colorScheme.primary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
            // Emits three sibling nodes with no wrapping layout, so the caller's container decides
            // how they are placed. The 12dp width spacer only separates the icon from the label
            // when that container lays children out horizontally.
            2 -> {
                Icon(Icons.Default.Lock, null, tint = Color.White)
                Spacer(Modifier.width(12.dp))
                Text(
                    "فتح جميع النتائج وتفعيل الكاشف",
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
            3 -> Text("موافق وتفعيل")
            4 -> Text("لاحقاً")
            5 -> Spacer(Modifier.height(100.dp))
            6 -> Text("إغلاق")
            else -> Text("موافق", fontWeight = FontWeight.Bold)
        }
    }
}
