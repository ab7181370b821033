package app.consent

import android.app.Activity
import android.util.Log
import com.raltelix.android.MainApplication
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.main.ConsentCompletionCallback

internal class ConsentGatherer(
    private val activity: Activity,
    private val application: MainApplication,
    private val callback: ConsentCompletionCallback
) {
    /**
     * Consent parameters mark the user as not under the age of consent.
     */
    suspend fun gather() {
        try {
            Log.d("MainApplication", "📋 Requesting UMP Consent...")
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
            // The consent request is started on the main thread; when it is done, the application
            // goes on with the activity and callback.
            val onConsentDone = { MainApplication.handleActivity(application, activity, callback) }
            withContext(Dispatchers.Main) { RequestConsentInfoCoroutine(consentInfo, activity, params, onConsentDone, null).invokeSuspend(Unit) }
        } catch (e: Exception) {
            // Consent failures must not block ad initialization
            Log.e("MainApplication", "❌ Consent error (non-blocking)", e)
            // On any exception, ads are still initialized with the same callback, so the callback
            // is not left waiting on a consent failure.
            MainApplication.initAdMob(application, activity, callback)
        }
    }
}
