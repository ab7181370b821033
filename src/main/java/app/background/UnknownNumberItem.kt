/*
 * Draws the placeholder row that NumberListContent shows in place of names: a single bold
 * titleMedium text line in textColor. The LazyItemScope argument only fits the item-content
 * signature and is not used.
 */
package app.background

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color

class UnknownNumberItem(
    val textColor: Color
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Text(
            text = "رقم مجهول يتصل بك...",
            color = textColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        );
    }
}
