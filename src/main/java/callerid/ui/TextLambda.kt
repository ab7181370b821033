/*
 * Shows a string in one of several text styles chosen by the integer variant, so one class can
 * stand in for many text lambdas.
 */
package callerid.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class TextLambda(
    val text: String,
    val variant: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Variants 1, 2, 4 and 5 render the text unstyled. Variant 0 applies DarkIconColor.
        // Variant 3 draws a semibold, full-width heading with 16 dp horizontal and 8 dp vertical
        // padding.
        when (variant) {
            0 -> Text(text, color = DarkIconColor)
            1 -> Text(text)
            2 -> Text(text)
            3 -> Text(
                text,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp,
                    ),
            )

            4 -> Text(text)
            5 -> Text(text)
            // Variant 6 and every other value, negatives included, put the same fixed search
            // prefix before the text.
            6 -> Text("بحث: $text")
            else -> Text("بحث: $text")
        }
    }
}
