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
)
