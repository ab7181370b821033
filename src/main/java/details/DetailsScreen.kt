/*
 * Renders the caller-details page from the view model's state flow. DetailsScreen collects uiState
 * and recomposes on each change. It passes the number and first lookup result to
 * CallerInfoSection, then shows a spinner while loading, any error text, and one line per
 * call-history entry. Only history items that are calllog.CallLogEntry instances are drawn; items
 * of any other type are skipped.
 */
package details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltelix.android.core.models.CallerIdResult

@Composable
fun CallerInfoSection(number: String, result: CallerIdResult?) {
    // With no lookup result, the raw number doubles as the heading, so a null result shows the
    // number twice: once bold and once in body style.
    val name = result?.name ?: number
    // The fixed fallback label is used only when the result is null or its type is null.
    val type = result?.type ?: "غير معروف"
    
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
        Text(
            text = name,
            style = androidx.compose.material3.MaterialTheme.typography.headlineMedium,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = number,
            style = androidx.compose.material3.MaterialTheme.typography.bodyLarge,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Only the exact string "Spam" switches to the error colour; every other type, including
        // the fallback label, uses onSurfaceVariant.
        Text(
            text = "($type)",
            style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
            color = if (type == "Spam") {
                androidx.compose.material3.MaterialTheme.colorScheme.error
            } else {
                androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant
            },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailsScreen(
    viewModel: DetailsViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
    onNavigateBack: () -> Unit
) {
    // collectAsState stays subscribed while this composable is in composition, so each state
    // replacement in the view model triggers recomposition.
    val state by viewModel.uiState.collectAsState()
    
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Details") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        androidx.compose.material3.Icon(
                            imageVector = androidx.compose.material.icons.Icons.Default.ArrowBack,
                            contentDescription = "العودة"
                        )
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // Only the first API result is shown; an empty list gives null, which
            // CallerInfoSection handles with its fallbacks. The view model always sets a non-null
            // number, but the field is nullable, so orEmpty is needed to get a String.
            CallerInfoSection(
                number = state.number.orEmpty(),
                result = state.apiResults.firstOrNull()
            )

            Spacer(modifier = Modifier.height(16.dp))
            // The spinner and the error are not exclusive: the view model sets the error before it
            // clears isLoading, so both can show at once.
            if (state.isLoading) {
                androidx.compose.material3.CircularProgressIndicator()
            }
            state.error?.let {
                Text(text = it, color = androidx.compose.material3.MaterialTheme.colorScheme.error)
            }
            // The number's calls from the phone's call log, newest first.
            state.callHistory.filterIsInstance<calllog.CallLogEntry>().forEach { call ->
                Text(
                    text = android.text.format.DateFormat.format("dd MMM yyyy HH:mm", call.date).toString() +
                        " · ${call.duration}s",
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
