/*
 * Keeps at most one interstitial ad and shows it between screens. preloadAd loads in the
 * background through AdMobManager.ensureInitialized and PreloadAdLoadCallback, while forceShowAd
 * makes content wait on an ad, loading through ForceShowAdLoadCallback or parking the show in
 * pendingAction if a load is running. showAdIfAvailable shows only a fresh ad and passes
 * onContinue to FullScreenContentListener; otherwise onContinue runs at once. The callbacks write
 * interstitialAd, isLoading and loadedAtMillis directly.
 */
package app.ads

import android.app.Activity
import android.content.Context
import analytics.AnalyticsManager
import com.raltelix.android.R
import com.raltelix.android.features.main.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Date

class InterstitialManager(
    val context: Context,
    val adMobManager: AdMobManager,
    val analyticsManager: AnalyticsManager
) {
    var interstitialAd: InterstitialAd? = null
    var isLoading = false
    var loadedAtMillis = 0L

    // تخزين الإجراء الذي سينفذ بعد تحميل الإعلان أو فشله
    var pendingAction: (() -> Unit)? = null

    /**
     * Fresh means under one hour old: 60 * 60 * 1000 = 3,600,000 ms, so an ad loaded at 10:00:00
     * stops being fresh at 11:00:00.
     */
    fun isAdFresh(): Boolean {
        return interstitialAd != null && (Date().time - loadedAtMillis < 60 * 60 * 1000)
    }

    fun preloadAd() {
        android.util.Log.e("AdLogicDebug", ">>> STEP 3 (or Background): Called preloadAd()")
        if (isLoading) {
            android.util.Log.e("AdLogicDebug", "preloadAd: Already loading. Skipped.")
            return
        }
        if (isAdFresh()) {
            android.util.Log.e("AdLogicDebug", "preloadAd: Ad already available. Skipped.")
            return
        }

        // If ensureInitialized refuses, no request is made and the flags stay as they were.
        adMobManager.ensureInitialized {
            android.util.Log.e("AdLogicDebug", "PreloadAd: Init Ready. Firing request.")
            isLoading = true

            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                context.getString(R.string.admob_interstitial_id),
                adRequest,
                PreloadAdLoadCallback(this)
            )
        }
    }

    /**
     * Content that waits on an ad: a fresh ad shows now; a running load shows on completion
     * (pendingAction); otherwise a load starts and ForceShowAdLoadCallback shows it or continues.
     */
    fun forceShowAd(activity: MainActivity, onContinue: () -> Unit) {
        if (isAdFresh()) {
            showAdIfAvailable(activity, "overlay_open", onContinue)
            return
        }
        if (isLoading) {
            // Only one show is parked; PreloadAdLoadCallback runs it when the load succeeds or
            // fails, and a later call during the same load replaces it.
            pendingAction = { showAdIfAvailable(activity, "overlay_open", onContinue) }
            return
        }
        isLoading = true
        InterstitialAd.load(
            context,
            context.getString(R.string.admob_interstitial_id),
            AdRequest.Builder().build(),
            ForceShowAdLoadCallback(this, activity, onContinue)
        )
    }

    fun showAdIfAvailable(activity: Activity, flowId: String, onContinue: () -> Unit) {
        android.util.Log.e("AdLogicDebug", ">>> showAdIfAvailable called")

        // A closing activity cannot host the ad, so content continues and the held ad is kept for
        // later.
        if (activity.isFinishing || activity.isDestroyed) {
            onContinue()
            return
        }

        if (interstitialAd == null) {
            android.util.Log.e("AdLogicDebug", "ShowAd: Ad Object is NULL (Load failed or not ready). Opening content.")
            // إعادة محاولة تحميل الإعلان للمرة القادمة
            preloadAd()
            onContinue()
            return
        }

        if (!isAdFresh()) {
            android.util.Log.e("AdLogicDebug", "ShowAd: Ad Expired.")
            interstitialAd = null
            preloadAd()
            onContinue()
            return
        }

        android.util.Log.e("AdLogicDebug", "ShowAd: ✅ Showing Ad UI...")

        // Attached before show so that both dismissal and a failed show lead to onContinue.
        interstitialAd?.fullScreenContentCallback =
            FullScreenContentListener(0, this, onContinue)

        interstitialAd?.show(activity)
    }
}
