/*
 * Runs the search screen. Typed text goes through a debounced query stream to the repository, and
 * the filtered results are kept in allResults. updateDisplayList then cuts them to a cap set by
 * subscription, lock state and reward tier, and adds ad rows for non-subscribers. All screen state
 * lives in one StateFlow, and one-off effects such as copying go out through a buffered channel.
 * Changes in subscription, permissions or protectionEnabledCount refresh the lock flags and
 * rebuild the list.
 */
package app.search.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.billing.SubscriptionManager
import app.ads.InterstitialManager
import app.ads.RewardAdManager
import app.callerid.CallerIdRepository

import analytics.AnalyticsManager

import com.raltelix.android.core.models.CallerIdResult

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

/**
 * The opt-in is for debounce, which is a FlowPreview API.
 */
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

    /**
     * The state starts locked and empty until the combine collector in init reads the real
     * permission and subscription state.
     */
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

    /**
     * A buffered channel keeps effects sent while no collector is active. receiveAsFlow hands each
     * effect to just one collector.
     */
    private val _events = Channel<SearchEffect>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    /**
     * Holds one replayed value plus one buffered value with DROP_OLDEST, so tryEmit never suspends
     * and the newest query is kept.
     */
    private val queryEvents = MutableSharedFlow<String>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Only its changes matter: each increment re-runs the combine collector, which rechecks
     * permissions and rebuilds the list.
     */
    private val protectionEnabledCount = MutableStateFlow(0)

    /**
     * The last filtered search results, read by updateDisplayList. A successful search or an empty
     * query replaces them.
     */
    private var allResults: List<CallerIdResult> = emptyList()

    init {
        viewModelScope.launch {
            // combine starts emitting only once every source has a value. The lambda ignores the
            // values it gets, and the collector reads current values instead.
            combine(
                subscriptionManager.isSubscribed,
                permissionManager.permissionState,
                protectionEnabledCount
            ) { _, _, _ -> }.collect {
                _uiState.update { it.copy(
                    isSubscribed = subscriptionManager.isSubscribed.value,
                    isLocked = !permissionManager.hasRequiredPermissions(),
                    arePermissionsGranted = permissionManager.hasRequiredPermissions()
                )}
                // Runs after the update above because the cap depends on the isSubscribed and
                // isLocked values just written.
                updateDisplayList(_uiState.value.rewardAdTier)
            }
        }

        viewModelScope.launch {
            // 200 ms debounce plus distinctUntilChanged means only settled, changed queries (or a
            // repeat after an error) reach the repository; collectLatest cancels an older search
            // when a newer one arrives.
            queryEvents
                .debounce(200)
                .distinctUntilChanged { old, new -> old == new && _uiState.value.error == null }
                .collectLatest { rawQuery ->
                    val query = rawQuery.trim()
                    // An empty query succeeds with null, so allResults becomes empty without the
                    // loading flag being shown.
                    val result = if (query.isEmpty()) {
                        Result.success(null)
                    } else {
                        _uiState.update { it.copy(isLoading = true, error = null) }
                        // This suspends and is cancelled by collectLatest if a newer query
                        // arrives.
                        repository.searchNumber(query)
                    }
                    // Without the required permissions the result is dropped and isLoading is
                    // cleared.
                    if (permissionManager.hasRequiredPermissions()) {
                        // On failure an IOException gets a fixed message; other errors use
                        // localizedMessage or a fallback text.
                        result.fold(
                            onSuccess = { data ->
                                val incomingResults = data?.results ?: emptyList()
                                allResults = if (data?.source == "public_table") {
                                    // For the public_table source, a result with 0 reports that
                                    // has aiAutoAdded set is dropped; any result with reports or
                                    // not auto-added is kept.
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
                    } else {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
        }
        
        // Ads are preloaded when the ViewModel is built, so they may be ready when first asked
        // for.
        rewardAdManager.preloadRewardedAd()
        interstitialAdManager.preloadAd()
    }

    fun onEvent(event: SearchEvent) {
        when (event) {
            is OnQueryChanged -> {
                // The error is cleared at once so the UI shows no stale error during the debounce
                // wait.
                _uiState.update { it.copy(query = event.query, error = null) }
                queryEvents.tryEmit(event.query)
            }
            is OnShowRewardAd -> {
                viewModelScope.launch {
                    // The flag is set before the ad is shown, and each callback below clears it
                    // again.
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
                // This path does the same as watching a rewarded ad: it raises the tier by one and
                // rebuilds the list without any ad.
                val newTier = _uiState.value.rewardAdTier + 1
                updateDisplayList(newTier)
                _uiState.update { it.copy(rewardAdTier = newTier, isShowingRewardAd = false) }
            }
            is AdLoadFailed -> {
                _uiState.update { it.copy(isShowingRewardAd = false, error = "فشل تحميل الإعلان.") }
            }
            is OnResultClicked -> {
                // Subscribers copy at once. Others go through the interstitial manager, and the
                // copy is sent in onContinue.
                if (_uiState.value.isSubscribed) {
                    viewModelScope.launch { _events.send(CopyAction(event.number)) }
                } else {
                    interstitialAdManager.showAdIfAvailable(
                        activity = event.activity,
                        flowId = "search_result_click",
                        onContinue = { viewModelScope.launch { _events.send(CopyAction(event.number)) } }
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
                // The permission check is re-read here, and the counter is raised so the combine
                // collector recomputes isLocked and the list.
                permissionManager.permissionsGranted.value = permissionManager.hasRequiredPermissions()
                protectionEnabledCount.value++
                analyticsManager.logEvent("protection_fully_enabled", null)
            }
        }
    }

    /** Permissions the compliance flow asks for. */
    val requiredPermissions: Array<String>
        get() = buildList {
            add(android.Manifest.permission.READ_CALL_LOG)
            add(android.Manifest.permission.READ_CONTACTS)
            add(android.Manifest.permission.READ_PHONE_STATE)
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so it is
            // asked for only there.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                add(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }.toTypedArray()

    fun onQueryChange(query: String) = onEvent(OnQueryChanged(query))

    fun onSearch() {
        // Unlike OnQueryChanged, this leaves error in place. After a failed search the same query
        // therefore passes distinctUntilChanged and is searched again.
        queryEvents.tryEmit(_uiState.value.query)
    }

    /**
     * Names and numbers from the list both go through the normal query path.
     */
    fun onSearchNameFromList(name: String) = onQueryChange(name)

    fun onSearchNumberFromList(number: String) = onQueryChange(number)

    /** Copies the number, after an interstitial for non-subscribers when an activity is at hand. */
    fun onResultClick(activity: Activity?, result: CallerIdResult) {
        // Without an activity no interstitial can be shown, so the number is copied directly even
        // for non-subscribers.
        if (activity != null) {
            onEvent(OnResultClicked(activity, result.number))
        } else {
            viewModelScope.launch { _events.send(CopyAction(result.number)) }
        }
    }

    fun showRewardedAd(activity: Activity) = onEvent(OnShowRewardAd(activity))

    /** More results: offers the rewarded ad again. */
    fun onRequestMoreResults() = onEvent(ComplianceEvent.RetryAdLoad)

    fun onComplianceAccepted() = onEvent(ComplianceEvent.Accepted)

    fun onComplianceDeclined() = onEvent(ComplianceEvent.Declined)

    /** The compliance dialog is needed while the required permissions are missing. */
    fun needsCompliance(navController: AppNavGraph): Boolean = !permissionManager.hasRequiredPermissions()

    /** Back on screen: permissions may have changed in the system settings. */
    fun onResume() {
        // Raising the counter re-runs the combine collector, so isLocked reflects permissions
        // changed outside the app.
        protectionEnabledCount.value++
    }

    /**
     * The tier is passed in rather than read from state so callers can build the list for a tier
     * before storing it. Subscribers see everything and locked users see 3. Others see 3 +
     * (tier+1)*10, up to 30: with 50 results that gives 13 at tier 0, 23 at tier 1 and 30 from
     * tier 2.
     */
    private fun updateDisplayList(newTier: Int) {
        val state = _uiState.value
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
                // An ad follows index 2 and every index where (index+1) is a multiple of 6. With
                // 13 visible results, ads come after indices 2, 5 and 11.
                val showAd = if (index == 2 && visibleList.size >= 3) true else (index > 0 && (index + 1) % 6 == 0)
                if (showAd) mixedList.add(AdItem())
            }
        }
        // rawResultCount keeps the full count, so with 50 results and 13 shown the UI can tell
        // that 37 are hidden.
        _uiState.update { it.copy(displayList = mixedList, rawResultCount = allResults.size) }
    }
}
