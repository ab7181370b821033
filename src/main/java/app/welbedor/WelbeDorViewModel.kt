/*
 * Builds the SMS summary screen state from saved-state extras, then fills in alternative sender
 * names from a background caller lookup. Exit requests travel as Unit events on a shared flow that
 * the screen collects.
 */
package app.welbedor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ViewModel for the SMS summary screen

@HiltViewModel
class WelbeDorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val interstitialAdManager: app.ads.InterstitialManager,
    val analyticsManager: analytics.AnalyticsManager,
    val subscriptionManager: app.billing.SubscriptionManager,
    val repository: app.callerid.ArqamRepository
) : ViewModel() {

    val logTag = "WelbeDorVM"
    private val _uiState = MutableStateFlow(WelbeDorUiState())
    val uiState: StateFlow<WelbeDorUiState> = _uiState

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost.
     */
    val eventChannel = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = eventChannel.asSharedFlow()

    init {
        val senderIdExtra = savedStateHandle.get<String>("EXTRA_SENDER_ID")
        // A missing sender id extra falls back to a fixed label, which also becomes the name when
        // no name extra exists.
        val senderId = senderIdExtra ?: "مرسل غير معروف"
        val senderName = savedStateHandle.get<String>("EXTRA_SENDER_NAME") ?: senderId

        _uiState.value = WelbeDorUiState(
            senderName = senderName,
            senderId = senderId
        )

        viewModelScope.launch {
            // البحث عن أسماء بديلة للمرسل في المستودع
            val result = withContext(Dispatchers.IO) {
                // The lookup runs on the IO dispatcher and reaches the repository through this
                // ViewModel.
                SubscriptionActionRunner.lookupCallerId(this@WelbeDorViewModel, senderId)
            }
            // A failure or any non-list success yields an empty list, and non-string entries are
            // dropped.
            val names = (result.getOrNull() as? List<*>)?.filterIsInstance<String>().orEmpty()
            // Names equal to the shown name are removed, so names ["A","B"] with senderName "A"
            // become ["B"].
            _uiState.update { currentState ->
                currentState.copy(alternativeNames = names.filter { name -> name != senderName })
            }
        }
    }
}
