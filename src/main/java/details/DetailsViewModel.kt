/*
 * Loads caller data for one phone number taken from the navigation arguments and publishes
 * progress as a DetailsState flow. On creation, one coroutine runs four steps in order: set
 * loading, look up the caller ID, load the call history, then clear loading. Each step swaps in a
 * changed copy of the state.
 */
package details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callerid.CallerIdRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DetailsViewModel @Inject constructor(
    private val repository: CallerIdRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * If the saved state has no "number" key, construction throws IllegalStateException.
     */
    private val phoneNumber: String = savedStateHandle["number"] ?: error("Required value was null.")
    private val state = MutableStateFlow(DetailsState(true, phoneNumber, emptyList(), emptyList(), null))
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            // Each loop below atomically replaces the current state value
            do {
                val old = state.value
                val new = old.copy(isLoading = true)
            } while (!state.compareAndSet(old, new))
            val apiResult = repository.lookupCallerId(phoneNumber)
            if (apiResult.isFailure) {
                val message = apiResult.exceptionOrNull()?.message ?: "API Error"
                do {
                    val old = state.value
                    val new = old.copy(error = message)
                } while (!state.compareAndSet(old, new))
            } else {
                do {
                    val old = state.value
                    val new = old.copy(apiResults = apiResult.getOrThrow().results)
                } while (!state.compareAndSet(old, new))
            }
            // History is requested even after a failed lookup.
            val historyResult = repository.loadCallHistory(phoneNumber)
            if (historyResult.isFailure) {
                do {
                    val old = state.value
                    // The history failure is appended to any lookup error. With no prior error,
                    // the text is just " (Failed to load history)", with a leading space. After a
                    // lookup error "timeout", it becomes "timeout (Failed to load history)".
                    val new = old.copy(error = (old.error ?: "") + " (Failed to load history)")
                } while (!state.compareAndSet(old, new))
            } else {
                do {
                    val old = state.value
                    val new = old.copy(callHistory = historyResult.getOrThrow())
                } while (!state.compareAndSet(old, new))
            }
            // isLoading is cleared whether or not either call failed.
            do {
                val old = state.value
                val new = old.copy(isLoading = false)
            } while (!state.compareAndSet(old, new))
        }
    }
}
