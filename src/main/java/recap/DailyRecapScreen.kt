package recap

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Daily recap: the unknown callers of the last 24 hours, one row per number.
 */
@Composable
fun DailyRecapScreen(viewModel: DailyRecapViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text("Daily recap")
        Text(if (state.isSubscribed) "Premium" else "Free")
        when {
            state.isLoading -> CircularProgressIndicator()
            state.unknownCallsToday.isEmpty() -> Text("No unknown calls today")
            else -> LazyColumn {
                items(state.unknownCallsToday) { call ->
                    ListItem(headlineContent = { Text(call.number) })
                }
            }
        }
    }
}
