package app.welbedor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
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

/** The SMS summary: a bottom card with the sender's name and id, the other names, and close. */
@Composable
fun WelbeDorScreen(state: WelbeDorUiState, onDismiss: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 8.dp,
            shadowElevation = 12.dp
        ) {
            Column(Modifier.padding(20.dp)) {
                Text("ملخص الرسالة", style = MaterialTheme.typography.labelLarge)
                Spacer(Modifier.height(8.dp))
                Text(state.senderName, style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold))
                Text(state.senderId, style = MaterialTheme.typography.titleMedium)
                if (state.alternativeNames.isNotEmpty()) {
                    Spacer(Modifier.height(12.dp))
                    Text("أسماء أخرى", style = MaterialTheme.typography.titleSmall)
                    // Capped at 180dp like the overlay card's list: many names scroll, close stays on screen.
                    Column(Modifier.heightIn(max = 180.dp).verticalScroll(rememberScrollState())) {
                        state.alternativeNames.forEach { name ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Filled.Person, contentDescription = null)
                                Text(name, modifier = Modifier.padding(start = 8.dp))
                            }
                        }
                    }
                }
                Spacer(Modifier.height(12.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    SmsActionButton(Icons.Filled.Close, "إغلاق", onDismiss)
                }
            }
        }
    }
}

@Composable
fun SmsActionButton(icon: ImageVector, label: String, action: () -> Unit) {
    TextButton(onClick = action) {
        Icon(icon, contentDescription = null)
        Text(label, modifier = Modifier.padding(start = 4.dp))
    }
}
