/*
 * Renders the bold 14sp text inside the overlay's action button, switching between two fixed
 * labels on the isDetailed flag.
 */
package app.callerid2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Button label that depends on [isDetailed].
 */
@Composable
internal fun RowScope.ButtonLabelContent(isDetailed: Boolean) {
    Text(
        text = if (isDetailed) "التفاصيل" else "كشف الهوية", fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}
