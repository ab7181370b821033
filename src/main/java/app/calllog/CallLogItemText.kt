/*
 * Shows one line for a call log entry. Any nonzero kind shows the entry's date as a 12-hour time
 * with an AM/PM marker, and zero shows the caller's name.
 */
package app.calllog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import calllog.CallLogEntry
import androidx.compose.ui.text.font.FontWeight
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CallLogItemText(private val entry: CallLogEntry, private val kind: Int) :
	@Composable () -> Unit {
	@Composable
	override fun invoke() {
		if (kind != 0) {
			val formatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
			val timeStr = formatter.format(Date(
				entry.date
			))
			Text(
				text = timeStr, style = MaterialTheme.typography.labelMedium
			)
		} else {
			// Only a null name falls back to the number, so a blank but non-null name is shown as
			// it is.
			Text(
				text = entry.name ?: entry.number, fontWeight = FontWeight.SemiBold
			)
		}
	}
}
