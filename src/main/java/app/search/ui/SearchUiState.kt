package app.search.ui

/**
 * rewardAdTier counts watched reward ads and widens how many results are shown.
 */
data class SearchUiState(
    val query: String,
    val isLoading: Boolean,
    val error: String?,
    val displayList: List<ListItem>,
    val rawResultCount: Int,
    val isSubscribed: Boolean,
    val isLocked: Boolean,
    val arePermissionsGranted: Boolean,
    val rewardAdTier: Int,
    val isShowingRewardAd: Boolean
) {
    /** A rewarded ad is on its way or on screen; the action button waits. */
    val isProcessing: Boolean get() = isShowingRewardAd

    /** True once a rewarded ad has added results. */
    val rewardGranted: Boolean? get() = if (rewardAdTier > 0) true else null
}
