package postcall

import analytics.AnalyticsManager
import android.app.Activity
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.InterstitialManager
import app.billing.SubscriptionManager
import com.raltelix.android.features.post_call.PostCallSummaryActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The post-call summary: the number and name from the intent, analytics and the exit ad. */
@HiltViewModel
class PostCallSummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val adManager: InterstitialManager,
    val analytics: AnalyticsManager,
    val billing: SubscriptionManager
) : ViewModel() {

    val tag = "PostCallSummaryVM"

    val state = PostCallState(
        number = savedStateHandle.get<String>(PostCallSummaryActivity.EXTRA_NUMBER) ?: "",
        callerName = savedStateHandle.get<String>(PostCallSummaryActivity.EXTRA_NAME)?.takeIf { it.isNotBlank() }
            ?: UNKNOWN_NAME
    )

    private val _exitEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val exitEvents: SharedFlow<Unit> = _exitEvents

    /** Free users get an interstitial preloaded; both log the summary view. */
    fun onSummaryShown() {
        val callerName = state.callerName
        viewModelScope.launch {
            if (!billing.isSubscribed.first()) {
                Log.d(tag, "User is Free. Preloading interstitial ad...")
                adManager.preloadAd()
            }
            val hasName = callerName.isNotEmpty() && callerName != UNKNOWN_NAME
            analytics.logEvent("view_post_call_summary", mapOf("has_name" to hasName))
            analytics.logEvent("native_ad_impression_view", mapOf("ad_format" to "native", "placement" to "post_call_summary_native"))
        }
    }

    /** Free users see the exit interstitial first; the exit event follows it. */
    fun onCloseRequested(activity: Activity) {
        viewModelScope.launch {
            Log.d(tag, "Requesting interstitial ad...")
            if (!billing.isSubscribed.first()) {
                adManager.showAdIfAvailable(activity, "post_call_summary_exit") { _exitEvents.tryEmit(Unit) }
                return@launch
            }
            Log.d(tag, "User is Subscribed. Skipping ad.")
            _exitEvents.emit(Unit)
        }
    }

    companion object {
        const val UNKNOWN_NAME = "اسم غير معروف"
    }
}
