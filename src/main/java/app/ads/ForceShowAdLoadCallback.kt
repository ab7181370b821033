/*
 * Finishes the load that InterstitialManager.forceShowAd starts: it clears isLoading, then either
 * stores the ad with its load time and shows it at once, or clears the ad and continues to
 * content.
 */
package app.ads

import com.raltelix.android.features.main.MainActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date

class ForceShowAdLoadCallback(
    val manager: InterstitialManager,
    val activity: MainActivity,
    val onContinue: () -> Unit
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        manager.isLoading = false
        manager.interstitialAd = ad
        manager.loadedAtMillis = Date().time
        android.util.Log.e("AdLogicDebug", "ForceShowAd: ✅ Loaded. Showing NOW.")
        // The new timestamp makes isAdFresh pass, so the ad shows unless the activity is
        // finishing.
        manager.showAdIfAvailable(activity, "overlay_open", onContinue)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.isLoading = false
        manager.interstitialAd = null
        android.util.Log.e("AdLogicDebug", "ForceShowAd: ❌ Failed to load. Opening content.")
        onContinue()
    }
}
