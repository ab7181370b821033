/*
 * Finishes loads started by InterstitialManager.preloadAd: it clears isLoading and stores the ad
 * with its load time, or clears the ad on failure. In both cases it runs any show that forceShowAd
 * parked in pendingAction. Failures are also sent to analytics with their code and message.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date

class PreloadAdLoadCallback(val manager: InterstitialManager) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        manager.isLoading = false
        manager.interstitialAd = ad
        manager.loadedAtMillis = Date().time
        android.util.Log.e("AdLogicDebug", ">>> ✅ Ad LOADED Successfully (Background/Preload).")

        // ⚡️ آلية إطلاق النار الفوري:
        if (manager.pendingAction != null) {
            android.util.Log.e("AdLogicDebug", "⚡ Found pending action. Executing it now.")
            val action = manager.pendingAction
            // Cleared before the call so the action runs exactly once.
            manager.pendingAction = null
            action?.invoke()
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.isLoading = false
        manager.interstitialAd = null
        android.util.Log.e("AdLogicDebug", ">>> ❌ Ad FAILED to load (Background/Preload).")

        // ⚡️ إنقاذ المستخدم:
        if (manager.pendingAction != null) {
            android.util.Log.e("AdLogicDebug", "⚡ Pending action found but ad FAILED. Aborting and opening content.")
            val action = manager.pendingAction
            manager.pendingAction = null
            // With no ad held, the parked showAdIfAvailable starts a new preload and continues to
            // content.
            action?.invoke()
        }

        manager.analyticsManager.logEventMap(
            "ad_load_failed",
            mapOf("error_code" to error.code.toString(), "message" to error.message)
        )
    }
}
