/*
 * Sends analytics events to Firebase Analytics, turning key/value pairs or maps into a Bundle
 * through the shared buildBundle helper. Ad impressions and install-referrer captures are also
 * passed to tikTokEventsManager after the Firebase call. Any Exception from that second step is
 * caught and ignored, so it never reaches the caller.
 */
package analytics

import android.os.Bundle

import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import tiktok.TikTokEventsManager

class AnalyticsManager @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val tikTokEventsManager: TikTokEventsManager
) {
    fun logEvent(name: String, params: Bundle?) = firebaseAnalytics.logEvent(name, params)
    
    /**
     * Entries go through buildBundle, so null values are dropped and unsupported types are stored
     * as strings.
     */
    fun logEventMap(name: String, params: Map<String, Any?>) = 
        logEvent(name, buildBundle(*params.map { it.key to it.value }.toTypedArray()))

    fun logEvent(name: String, params: Map<String, Any?>) = logEventMap(name, params)

    fun trackAdImpression(
        revenueValue: AdValue, 
        adUnitId: String, 
        placement: String, 
        adFormat: String
    ) {
        // Micros are converted to whole units, so 1_500_000 micros gives 1.5. The currency is
        // "USD" when the AdValue has none.
        val valueUsd = revenueValue.valueMicros.toDouble() / 1_000_000.0
        val currency = revenueValue.currencyCode ?: "USD"
        val bundle = buildBundle(
            "ad_platform" to "admob",
            "ad_source" to "google",
            "ad_format" to adFormat,
            "ad_unit_name" to adUnitId,
            "value" to valueUsd,
            "currency" to currency,
            "placement" to placement
        )
        // The same bundle is logged under two event names.
        logEvent("ad_impression", bundle)
        logEvent("ads_conversion_revenue", bundle)
        // TikTok sync
        try {
            tikTokEventsManager.trackAdImpression(placement, adFormat, adUnitId, valueUsd, currency)
        } catch (_: Exception) { }
    }

    fun logInstallReferrer(referrerUrl: String, clickTs: Long, installTs: Long) {
        logEvent("install_referrer_captured", buildBundle(
            "referrer_url" to referrerUrl,
            "click_timestamp" to clickTs,
            "install_timestamp" to installTs,
            "source" to "install_referrer_api"
        ))
        // TikTok sync
        try {
            tikTokEventsManager.trackInstall()
        } catch (_: Exception) { }
    }

    companion object {
        fun buildBundle(vararg params: Pair<String, Any?>): Bundle {
            val bundle = Bundle()
            for ((key, value) in params) {
                // null values are left out of the bundle
                if (value == null) continue
                // A nested Bundle has its keys merged into the top level, and its own key is not
                // used. Any other unknown type is stored as its toString text, and a repeated key
                // overwrites the earlier value.
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Bundle -> bundle.putAll(value)
                    else -> bundle.putString(key, value.toString())
                }
            }
            return bundle
        }
    }
}
