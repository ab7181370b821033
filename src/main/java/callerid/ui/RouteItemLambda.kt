/*
 * Renders one row of an audio route picker in a lazy list. The item index picks a route code, the
 * code picks an icon and a label, and the radio button is marked when the code equals
 * selectedRoute. A tap on the row passes the route code, not the index, to onRouteSelected.
 */
package callerid.ui

import android.telecom.CallAudioState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.PhoneInTalk
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RouteItemLambda(
    val routeCodes: List<Int>,
    val selectedRoute: Int,
    val onRouteSelected: (Int) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within the bounds of routeCodes, or List.get throws.
        val code = routeCodes[index]
        // Any code other than earpiece, Bluetooth or speaker, such as ROUTE_WIRED_HEADSET, falls
        // back to the help icon and the unknown-route label.
        val (icon, label) =
            when (code) {
                CallAudioState.ROUTE_EARPIECE -> Icons.Filled.PhoneInTalk to "سماعة الأذن"
                CallAudioState.ROUTE_BLUETOOTH -> Icons.Filled.Bluetooth to "بلوتوث"
                CallAudioState.ROUTE_SPEAKER -> Icons.Filled.VolumeUp to "مكبّر الصوت"
                else -> Icons.Filled.Help to "غير معروف"
            }
        // The radio's onClick is null, so the row's clickable modifier takes taps for the whole
        // item.
        ListItem(
            headlineContent = { Text(text = label) },
            leadingContent = { Icon(icon, contentDescription = null) },
            trailingContent = {
                RadioButton(
                    selected = code == selectedRoute,
                    onClick = null,
                )
            },
            modifier = Modifier.clickable { onRouteSelected(code) },
        )
    }
}
