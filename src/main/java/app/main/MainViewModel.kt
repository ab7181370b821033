package app.main

import android.content.Context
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

}
