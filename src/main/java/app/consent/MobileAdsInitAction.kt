/*
 * Sets a process-wide ad request configuration, then starts the Mobile Ads SDK, so the settings
 * are in place before initialization begins and completion reaches the wrapped callback.
 */
package app.consent

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import app.main.ConsentCompletionCallback

/**
 * Initializes AdMob with a T-rated content rating configuration and passes
 * the listener on to MobileAdsInitListener.
 */
internal class MobileAdsInitAction(
    private val context: Context,
    private val listener: ConsentCompletionCallback,
) {
    /**
     * As an operator, an instance is run by calling it like a function, e.g. action().
     */
    operator fun invoke() {
        val requestConfig = RequestConfiguration.Builder()
            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T)
            .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
            .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
            .build()
        // This global setting applies to later ad requests in the process.
        MobileAds.setRequestConfiguration(requestConfig)
        // Initialization runs asynchronously, and the listener is called when it finishes.
        MobileAds.initialize(context, MobileAdsInitListener(listener))
    }
}
