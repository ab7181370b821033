/*
 * Gates Google Mobile Ads startup on consent and Play services. Both canShowAds and
 * ensureInitialized require that ads may be requested or that consent status is still UNKNOWN, and
 * that Play services report SUCCESS; canShowAds also requires finished initialization.
 * ensureInitialized applies a teen content rating and non-child tags, then starts
 * MobileAds.initialize with an InitializationListener, which sets initialized and posts the
 * callback to the main thread. When the check fails, the callback is dropped, so callers get no
 * signal.
 */
package app.ads

import android.content.Context
import analytics.AnalyticsManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.MutableStateFlow

class AdMobManager(val context: Context, analyticsManager: AnalyticsManager) {

    @Volatile
    var initialized = false

    init {
        MutableStateFlow(AdState.UNKNOWN)
    }

    val consentInfo = UserMessagingPlatform.getConsentInformation(context)

    fun canShowAds(): Boolean {
        // يمكن إظهار الإعلانات إذا كان تهيئة الجوجل تمت، والجوجل يوافق
        return initialized && (consentInfo.canRequestAds() || consentInfo.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN) &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    fun ensureInitialized(callback: () -> Unit) {
        // After the first success the callback runs synchronously on the caller's thread instead
        // of being posted to the main looper.
        if (initialized) {
            callback()
            return
        }

        val status = consentInfo.consentStatus
        val gmsOk = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

        android.util.Log.e("ArqamDebug", "ensureInitialized Check -> Status: $status, GMS: $gmsOk")

        // يُسمح بالتهيئة إذا:
        // 1. (الجوجل يوافق OR الحالة غير محددة)
        // 2. (خدمات جوجل الأساسية GMS متوفرة)
        if ((consentInfo.canRequestAds() || status == ConsentInformation.ConsentStatus.UNKNOWN) && gmsOk) {
            android.util.Log.e("ArqamDebug", "ensureInitialized: Conditions met (Safe or Unknown). Starting init...")

            // 🔒 ضبط المحتوى الآمن
            val config = RequestConfiguration.Builder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T)
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                .build()

            // Set before initialize so that requests made from the callback already carry these
            // tags.
            MobileAds.setRequestConfiguration(config)

            // تهيئة الإعلانات (نمرر الـ Callback للتنفيذ عند اكتمال التهيئة)
            MobileAds.initialize(context, InitializationListener(this, callback))
        } else {
            // في حال عدم إمكانية طلب الإعلانات أو عدم توفر GMS
            android.util.Log.e("ArqamDebug", "ensureInitialized: Cannot init (No consent or GMS). Ignoring callback.")
        }
    }
}
