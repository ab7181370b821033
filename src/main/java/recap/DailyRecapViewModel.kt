/*
 * Builds a one-time recap of recent calls from unnamed numbers when the view model is created, and
 * exposes it as a read-only state flow. The init coroutine takes the first subscription value and
 * the first history result, filters them into state, then logs the count to analytics.
 */
package recap

import analytics.AnalyticsManager
import app.billing.SubscriptionManager
import app.callerid.CallerIdRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Daily Recap screen.
 * 
 * Fetches recent unknown calls and tracks subscription state.
 */
@HiltViewModel
class DailyRecapViewModel @Inject constructor(
    private val repository: CallerIdRepository,
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(RecapUiState(isLoading = true, isSubscribed = false, unknownCallsToday = emptyList()))
    val uiState: StateFlow<RecapUiState> get() = _uiState

    init {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            // This waits for one emission, which is kept whether or not the history load succeeds.
            val isSubscribed = subscriptionManager.isReady.first()
            
            val result = repository.observeHistory().first()
            if (result.isSuccess) {
                val calls = result.getOrNull() ?: emptyList()
                // The cutoff is strict: at 1000000000 ms it is 913600000 ms, and a call at exactly
                // that time is dropped.
                val yesterday = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
                // Only entries with a null or blank name count, and distinctBy keeps the first
                // entry seen per number.
                val unknownRecent = calls.filter { it.date > yesterday && it.name.isNullOrBlank() }
                    .distinctBy { it.number } // Unique numbers only
                
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        unknownCallsToday = unknownRecent,
                        isSubscribed = isSubscribed
                    ) 
                }
                
                // Track daily recap viewing
                analyticsManager.logEvent("view_daily_recap", mapOf("unknown_calls" to unknownRecent.size))
            } else {
                // The call list stays empty from the initial state, and nothing is logged.
                _uiState.update { it.copy(isLoading = false, isSubscribed = isSubscribed) }
            }
        }
    }
}
