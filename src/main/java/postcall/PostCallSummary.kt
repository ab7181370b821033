package postcall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Message
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The post-call screen: the summary card centred on a dimmed background. */
@Composable
fun PostCallScreen(state: PostCallState, actions: PostCallActions) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Surface(
            modifier = Modifier.fillMaxWidth(0.9f),
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 8.dp,
            shadowElevation = 12.dp
        ) { PostCallCardContent(state, actions) }
    }
}

/** Title, caller's name and number, and the call-back, message, search and close actions. */
@Composable
fun PostCallCardContent(state: PostCallState, actions: PostCallActions) {
    Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("ملخص المكالمة", style = MaterialTheme.typography.labelLarge)
        Spacer(Modifier.height(12.dp))
        Text(state.callerName, style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold))
        Text(state.number, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            ActionButton(Icons.Filled.Call, "اتصال", actions.onCall)
            ActionButton(Icons.Filled.Message, "رسالة", actions.onMessage)
            ActionButton(Icons.Filled.Search, "بحث", actions.onSearch)
            ActionButton(Icons.Filled.Close, "إغلاق", actions.onClose)
        }
    }
}

@Composable
fun ActionButton(icon: ImageVector, label: String, action: () -> Unit) {
    TextButton(onClick = action) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = null)
            Text(label)
        }
    }
}

/** The card's actions. */
class PostCallActions(
    val onCall: () -> Unit,
    val onMessage: () -> Unit,
    val onSearch: () -> Unit,
    val onClose: () -> Unit
)
