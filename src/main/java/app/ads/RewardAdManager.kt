/*
 * Loads and shows one rewarded ad at a time. preloadRewardedAd starts a load unless one is running
 * or an ad is held, and RewardedLoadCallback stores the result. showRewardedAd takes the held ad
 * and suspends until the reward callback or FullScreenContentListener resumes it, then calls
 * onAdWatched or onAdFailedToLoad.
 */
package app.ads

import android.app.Activity
import android.content.Context
import analytics.AnalyticsManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardAdManager(
    val context: Context,
    val analyticsManager: AnalyticsManager
) {

    var rewardedAd: RewardedAd? = null
    var isLoading = false

    fun preloadRewardedAd() {
        if (isLoading || rewardedAd != null) {
            android.util.Log.d("RewardAdManager", "Ad is already loaded or loading. Skipping preload.")
            return
        }

        isLoading = true
        val adRequest = AdRequest.Builder().build()
        val callback = RewardedLoadCallback(this)

        val testAdId = "ca-app-pub-0000000000000000/0000000000"

        RewardedAd.load(context, testAdId, adRequest, callback)
    }

    /**
     * Shows the held ad and waits until the reward is earned (onAdWatched) or the ad closes or
     * fails without one (onAdFailedToLoad); with no ad held, a load starts and the show fails.
     */
    suspend fun showRewardedAd(activity: Activity, onAdWatched: () -> Unit, onAdFailedToLoad: () -> Unit) {
        val ad = rewardedAd
        if (ad == null) {
            android.util.Log.w("RewardAdManager", "Reward ad not ready. Skipping show.")
            preloadRewardedAd()
            onAdFailedToLoad()
            return
        }
        // Cleared before showing because a rewarded ad shows once; this also lets the preload from
        // the dismiss or failure callback start a new load.
        rewardedAd = null
        // true comes from the reward callback, false from dismissal or a failed show; the first to
        // resume wins, so a reward followed by a dismiss yields true.
        val earned = suspendCancellableCoroutine<Boolean> { cont ->
            ad.fullScreenContentCallback = FullScreenContentListener(1, this, cont)
            ad.show(activity) { rewardItem ->
                android.util.Log.d("RewardAdManager", "User earned reward!")
                analyticsManager.logEvent(
                    "rewarded_ad_earned",
                    mapOf(
                        "placement" to "search_unlock_results",
                        "reward_amount" to rewardItem.amount,
                        "reward_type" to rewardItem.type
                    )
                )
                if (cont.isActive) cont.resume(true)
            }
        }
        if (earned) onAdWatched() else onAdFailedToLoad()
    }
}
