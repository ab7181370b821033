/*
 * Draws a button's inner row: an icon at a fixed 18 dp size, an 8 dp gap, then the label, with the
 * icon and the text both in the same tint. Each instance is a composable RowScope lambda, so it
 * can be passed straight in as a button's content slot.
 */
package app.calllog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class ActionButtonContent(
	private val tint: Color,
	private val icon: ImageVector,
	private val label: String
) : @Composable (RowScope) -> Unit {

	@Composable
	override fun invoke(rowScope: RowScope) {
		val modifier = Modifier.size(18.dp)
		// The content description is null, so screen readers get no text for the icon and rely on
		// the label that follows.
		Icon(icon, null, modifier, tint)
		Spacer(Modifier.width(8.dp))
		Text(
			text = label, color = tint, style = MaterialTheme.typography.labelLarge
		)
	}
}
