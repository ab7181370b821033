/*
 * Runs as a coroutine body in one of two modes, chosen by kind. With kind 0 it waits briefly and
 * then replaces the view model's pollingJob with a fresh run that uses kind 1. Any other kind
 * collects the repository's history flow and writes each result into the view model's UI state.
 */
package app.calllog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CallLogRefreshCoroutine(
    val viewModel: CallLogViewModel,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            // Waits briefly, then restarts the collection from scratch
            delay(350L)
            viewModel.pollingJob?.cancel(null)
            viewModel.pollingJob = viewModel.viewModelScope.launch(
                block = CallLogRefreshCoroutine(viewModel, 1)
            )
        } else {
            // collectLatest drops the handling of an older emission once a newer one arrives. On
            // failure the previous entries are kept and only loading and error change.
            viewModel.repository.observeHistory().collectLatest { result ->
                result.onSuccess { entries ->
                    viewModel._uiState.update { it.copy(callLogEntries = entries, error = null, isLoading = false) }
                }.onFailure { e ->
                    viewModel._uiState.update { it.copy(isLoading = false, error = e.message ?: "\u0641\u0634\u0644 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0633\u062c\u0644") }
                }
            }
        }
    }
}
