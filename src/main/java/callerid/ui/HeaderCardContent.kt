/*
 * Draws a caller header inside a column: a top row with a status chip and a trailing account icon,
 * then the caller's name and an optional subtitle. The class is itself a composable function of
 * ColumnScope, so it can be passed where such a content lambda is expected. The chip's label and
 * icon are chosen separately from isWaiting and callState.
 */
package callerid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import call.CallStatus

class HeaderCardContent(
    val displayName: String,
    val subtitle: String,
    val isWaiting: Boolean,
    val callState: CallStatus,
    val elapsedSeconds: Long
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Branch order matters: isWaiting is tested first, so a waiting call shows the
                // waiting label whatever callState holds, and any state not listed leaves the chip
                // label empty.
                val status =
                    when {
                        isWaiting -> "قيد الانتظار"
                        callState == CallStatus.RINGING -> "واردة"
                        callState == CallStatus.DIALING -> "جارِ الاتصال"
                        // Elapsed time is split into minutes and seconds, each padded to two
                        // digits, so 125 gives 02:05. Minutes are not capped, so 3725 gives 62:05.
                        // String.format formats with the default locale.
                        callState == CallStatus.ACTIVE ->
                            "نشطة ${
                                String.format(
                                    "%02d:%02d",
                                    elapsedSeconds / 60,
                                    elapsedSeconds % 60
                                )
                            }"

                        callState == CallStatus.LOADING -> "جاري التعرف…"
                        callState == CallStatus.DISCONNECTED -> "انتهت"
                        else -> ""
                    }
                // The icon follows the same waiting-first order, but only RINGING and LOADING get
                // their own icons. DIALING, ACTIVE, DISCONNECTED and every other state share the
                // check icon.
                val icon =
                    when {
                        isWaiting -> Icons.Default.Pause
                        callState == CallStatus.RINGING -> Icons.Default.Call
                        callState == CallStatus.LOADING -> Icons.Default.Search
                        else -> Icons.Default.CheckCircle
                    }
                // The chip only displays the status: its onClick is empty, so tapping it does
                // nothing.
                AssistChip(
                    onClick = {},
                    label = { Text(status, color = DarkIconColor) },
                    colors =
                        AssistChipDefaults.assistChipColors(
                            containerColor = Color(0xFFE8F7E9),
                            labelColor = DarkIconColor,
                        ),
                    leadingIcon = {
                        Icon(icon, contentDescription = null)
                    },
                )
                // The weighted spacer takes the row's leftover width, which pushes the account
                // icon to the far end.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.Default.AccountCircle,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            // A blank or whitespace-only displayName is replaced by a fixed fallback label, so the
            // name line is never empty.
            val name = displayName.let { if (it.isBlank()) "مجهول" else it }
            Text(
                text = name,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold),
                color = MaterialTheme.colorScheme.onSurface,
            )
            // The 2 dp spacer sits inside the check, so a blank subtitle leaves no gap below the
            // name.
            if (subtitle.isNotBlank()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
