package app.main

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.ads.InterstitialManager
import app.core.ReviewPrompter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext context: Context,
    interstitialAdManager: InterstitialManager,
    val inAppReviewManager: ReviewPrompter
) : ViewModel() {

    /**
     * A destination the main screen should open (a search of a number from outside, or a route
     * given to the activity); cleared once the NavHost has navigated.
     */
    private val _pendingRoute = MutableStateFlow<String?>(null)
    val pendingRoute: StateFlow<String?> = _pendingRoute.asStateFlow()


    /**
     * Starts true, so the first composition of the main screen is in the loading state until
     * something sets it false.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _showRateUsDialog = MutableStateFlow(false)
    val showRateUsDialog: StateFlow<Boolean> = _showRateUsDialog.asStateFlow()

    /**
     * Null means no message; only a change in value reaches collectors, so setting the same text
     * twice is seen once.
     */
    private val _toastMessage = MutableStateFlow<String?>(null)
    val toastMessage: StateFlow<String?> = _toastMessage.asStateFlow()

    /** Opens the search tab with the number filled in and searched. */
    fun submitSearch(number: String) {
        navigateTo("search?init=" + Uri.encode(number))
    }

    fun navigateTo(route: String) {
        _pendingRoute.value = route
    }

    fun onRouteHandled() {
        _pendingRoute.value = null
    }

    fun showRateUs() {
        _showRateUsDialog.value = true
    }

    /** Rate now: closes the dialog and starts the in-app review flow. */
    fun onRateUs(context: Context) {
        _showRateUsDialog.value = false
        if (context is Activity) inAppReviewManager.launchReview(context)
    }

    fun dismissRateUs() {
        _showRateUsDialog.value = false
    }

    fun onToastShown() {
        _toastMessage.value = null
    }
}
