package app.ads

import android.content.Context
import analytics.AnalyticsManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardAdManager(
    val context: Context,
    val analyticsManager: AnalyticsManager
) {

    var rewardedAd: RewardedAd? = null
    var isLoading = false

    /**
     * At most one rewarded ad is held or loading; it is cleared only elsewhere, so while one is
     * stored this call does nothing.
     */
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
}
