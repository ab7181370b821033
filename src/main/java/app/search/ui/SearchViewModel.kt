package app.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.billing.SubscriptionManager
import app.ads.InterstitialManager
import app.ads.RewardAdManager
import app.callerid.CallerIdRepository

import analytics.AnalyticsManager

import com.raltelix.android.core.models.CallerIdResult
import com.google.android.gms.internal.measurement.h4_2

import dagger.hilt.android.lifecycle.HiltViewModel

import device.access.SystemStateChecker

import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: CallerIdRepository,
    private val permissionManager: SystemStateChecker,
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager,
    private val rewardAdManager: RewardAdManager,
    private val interstitialAdManager: InterstitialManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        SearchUiState(
            query = "",
            isLoading = false,
            error = null,
            displayList = emptyList(),
            rawResultCount = 0,
            isSubscribed = false,
            isLocked = true,
            arePermissionsGranted = false,
            rewardAdTier = 0,
            isShowingRewardAd = false
        )
    )
    val uiState = _uiState.asStateFlow()

    private val _events = Channel<SearchEffect>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    /**
     * Holds only the latest query; older unconsumed ones are dropped so tryEmit never fails.
     */
    private val queryEvents = MutableSharedFlow<String>(1, 1, BufferOverflow.DROP_OLDEST)
    private val protectionEnabledCount = MutableStateFlow(0)

    /**
     * Kept outside the UI state so the visible slice can be recomputed when tier or subscription
     * changes.
     */
    private var allResults: List<CallerIdResult> = emptyList()

    init {
        viewModelScope.launch {
            // Values are ignored; any change re-reads subscription and permission state and
            // rebuilds the list.
            combine(
                subscriptionManager.isSubscribed,
                permissionManager.permissionStateFlow,
                protectionEnabledCount
            ) { _, _, _ -> }.collect {
                _uiState.update { it.copy(
                    isSubscribed = subscriptionManager.isSubscribed.value,
                    arePermissionsGranted = permissionManager.hasRequiredPermissions()
                )}
                updateDisplayList(_uiState.value.rewardAdTier)
            }
        }

        viewModelScope.launch {
            // 200 ms debounce plus distinctUntilChanged means only settled, changed queries reach
            // the repository; collectLatest cancels an older search when a newer one arrives.
            queryEvents
                .debounce(200)
                .distinctUntilChanged()
                .collectLatest { rawQuery ->
                    val query = rawQuery.trim()
                    val result = if (query.isEmpty()) {
                        // A blank query clears results without calling the repository.
                        Result.success(null)
                    } else {
                        _uiState.update { it.copy(isLoading = true, error = null) }
                        repository.searchNumber(query)
                    }
                    // Without the required permissions the result is dropped and isLoading stays
                    // as it was.
                    if (permissionManager.hasRequiredPermissions()) {
                        result.fold(
                            onSuccess = { data ->
                                val incomingResults = data?.results ?: emptyList()
                                allResults = if (data?.source == "public_table") {
                                    // Public-table rows added automatically with no reports are
                                    // hidden.
                                    incomingResults.filter { res -> res.reports > 0 || !res.aiAutoAdded }
                                } else {
                                    incomingResults
                                }
                                updateDisplayList(_uiState.value.rewardAdTier)
                                _uiState.update { it.copy(isLoading = false, error = null) }
                            },
                            onFailure = { error ->
                                val msg = if (error is java.io.IOException) "خطأ بالاتصال" else (error.localizedMessage ?: "فشل البحث.")
                                _uiState.update { it.copy(isLoading = false, error = msg) }
                            }
                        )
                    }
                }
        }
        
        rewardAdManager.preloadRewardedAd()
        interstitialAdManager.preloadAd()
    }

    fun onEvent(event: h4_2) {
        when (event) {
            is OnQueryChanged -> {
                _uiState.update { it.copy(query = event.query, error = null) }
                // tryEmit cannot fail here because the buffer drops its oldest value.
                queryEvents.tryEmit(event.query)
            }
            is OnShowRewardAd -> {
                viewModelScope.launch {
                    _uiState.update { it.copy(isShowingRewardAd = true) }
                    rewardAdManager.showRewardedAd(
                        activity = event.activity,
                        onAdWatched = {
                            val newTier = _uiState.value.rewardAdTier + 1
                            updateDisplayList(newTier)
                            _uiState.update { it.copy(rewardAdTier = newTier, isShowingRewardAd = false) }
                        },
                        onAdFailedToLoad = {
                            _uiState.update { it.copy(isShowingRewardAd = false, error = "فشل تحميل الإعلان.") }
                        }
                    )
                }
            }
            is LoadMore -> {
                // Same effect as a watched reward ad: one more tier of results.
                val newTier = _uiState.value.rewardAdTier + 1
                updateDisplayList(newTier)
                _uiState.update { it.copy(rewardAdTier = newTier, isShowingRewardAd = false) }
            }
            is AdLoadFailed -> {
                _uiState.update { it.copy(isShowingRewardAd = false, error = "فشل تحميل الإعلان.") }
            }
            is OnResultClicked -> {
                if (_uiState.value.isSubscribed) {
                    // Subscribers copy directly; others see an interstitial first and copy once it
                    // closes.
                    viewModelScope.launch { _events.send(CopyAction(event.number)) }
                } else {
                    interstitialAdManager.showAdIfAvailable(
                        activity = event.activity,
                        adTrigger = "search_result_click",
                        onClosed = { viewModelScope.launch { _events.send(CopyAction(event.number)) } }
                    )
                }
            }
            ComplianceEvent.RetryAdLoad -> {
                viewModelScope.launch { _events.send(RetryAdLoad) }
            }
            ComplianceEvent.Accepted -> {
                analyticsManager.logEvent("compliance_accepted", null)
            }
            ComplianceEvent.Declined -> {
                analyticsManager.logEvent("compliance_declined", null)
            }
            ComplianceEvent.Completed -> {
                // Re-checks permissions after the flow completes, then bumps the counter to force
                // a refresh.
                permissionManager.permissionsGranted.value = permissionManager.hasRequiredPermissions()
                protectionEnabledCount.value++
                analyticsManager.logEvent("protection_fully_enabled", null)
            }
        }
    }

    private fun updateDisplayList(newTier: Int) {
        val state = _uiState.value
        // Subscribed shows everything; locked shows up to 3; otherwise 3 + (tier + 1) * 10 capped
        // at 30, so tier 0 gives 13 and tier 2 or more gives 30.
        val maxItems = when {
            state.isSubscribed -> allResults.size
            state.isLocked -> minOf(allResults.size, 3)
            else -> minOf(allResults.size, minOf(3 + (newTier + 1) * 10, 30))
        }
        val visibleList = allResults.take(maxItems)
        val mixedList = mutableListOf<ListItem>()
        visibleList.forEachIndexed { index, result ->
            mixedList.add(ResultItem(result))
            if (!state.isSubscribed) {
                // An ad follows the third result when there are at least three, then after every
                // sixth, so indices 2, 5, 11 and so on.
                val showAd = if (index == 2 && visibleList.size >= 3) true else (index > 0 && (index + 1) % 6 == 0)
                if (showAd) mixedList.add(AdItem())
            }
        }
        // rawResultCount is the full count, not the visible one, so the UI can tell how many are
        // hidden.
        _uiState.update { it.copy(displayList = mixedList, rawResultCount = allResults.size) }
    }
}
