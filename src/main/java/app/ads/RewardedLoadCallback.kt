/*
 * Finishes RewardedAd loads for RewardAdManager: success stores the ad and clears isLoading, and
 * failure clears both, so the next preloadRewardedAd call can start again.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

// --- Callbacks Classes ---
class RewardedLoadCallback(val manager: RewardAdManager) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        android.util.Log.d("RewardAdManager", "Reward ad loaded successfully.")
        manager.rewardedAd = ad
        manager.isLoading = false
        // Each paid event on this ad sends its value in micros, as a string, with the currency
        // code to analytics.
        ad.setOnPaidEventListener { adValue ->
            manager.analyticsManager.logEventMap(
                "ad_paid_event",
                mapOf("value_micros" to adValue.valueMicros.toString(), "currency" to adValue.currencyCode)
            )
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        android.util.Log.e("RewardAdManager", "Reward ad failed to load: ${adError.message}")
        manager.rewardedAd = null
        manager.isLoading = false
    }
}
