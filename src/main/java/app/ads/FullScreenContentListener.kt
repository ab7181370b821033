/*
 * Serves both ad types from one FullScreenContentCallback, chosen by kind: 0 reads owner as
 * InterstitialManager and callback as the () -> Unit that continues to content; any other value
 * reads owner as RewardAdManager and callback as the continuation that showRewardedAd suspends on.
 * A kind that does not match the owner's type fails its cast when the first event arrives.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FullScreenContentListener(
    val kind: Int,
    val owner: Any,
    val callback: Any
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                val manager = owner as InterstitialManager
                android.util.Log.e("AdLogicDebug", "Ad UI: Dismissed.")
                manager.interstitialAd = null
                // The used ad is cleared and the next one requested before content continues.
                manager.preloadAd()
                val continueCallback = callback as () -> Unit
                continueCallback()
            }
            else -> {
                android.util.Log.d("RewardAdManager", "Ad dismissed.")
                val manager = owner as RewardAdManager
                manager.preloadRewardedAd()
                val cont = callback as CancellableContinuation<Boolean>
                // false means closed without a reward; if the reward callback already resumed with
                // true, isActive is false and a second resume, which would throw, is skipped.
                if (cont.isActive) cont.resume(false)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (kind) {
            0 -> {
                val manager = owner as InterstitialManager
                android.util.Log.e("AdLogicDebug", "Ad UI: Failed to show: ${error.message}")
                // A failed show does not preload here; the next showAdIfAvailable call finds no ad
                // and starts one.
                manager.interstitialAd = null
                val continueCallback = callback as () -> Unit
                continueCallback()
            }
            else -> {
                android.util.Log.e("RewardAdManager", "Ad failed to show: ${error.message}")
                val manager = owner as RewardAdManager
                manager.preloadRewardedAd()
                val cont = callback as CancellableContinuation<Boolean>
                if (cont.isActive) cont.resume(false)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                android.util.Log.e("AdLogicDebug", "Ad UI: Displayed.")
            }
            else -> {
                android.util.Log.d("RewardAdManager", "Ad showed full screen.")
                val manager = owner as RewardAdManager
                manager.analyticsManager.logEventMap(
                    "rewarded_ad_shown",
                    mapOf("placement" to "search_unlock_results")
                )
            }
        }
    }
}
