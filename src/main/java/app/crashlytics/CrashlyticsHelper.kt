/*
 * Sends exceptions and messages both to the wrapped FirebaseCrashlytics instance and to Logcat,
 * catching any exception thrown while reporting so callers never see it.
 */
package app.crashlytics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsHelper(val crashlytics: FirebaseCrashlytics) {

    fun logException(message: String?, throwable: Throwable) {
        try {
            // A null message skips the Crashlytics breadcrumb, but the throwable is still recorded
            // below.
            if (message != null) {
                crashlytics.log(message)
                Log.e("CrashlyticsHelper", "$message: ${throwable.message}", throwable)
            } else {
                Log.e("CrashlyticsHelper", "Non-fatal exception: ${throwable.message}", throwable)
            }
            crashlytics.recordException(throwable)
        } catch (e: Exception) {
            // Only the failure's message reaches Logcat here, without its stack trace.
            Log.e("CrashlyticsHelper", "Failed to log to Crashlytics: ${e.message}")
        }
    }

    fun log(message: String) {
        try {
            crashlytics.log(message)
            Log.d("CrashlyticsHelper", "Logged message: $message")
        } catch (e: Exception) {
            Log.e("CrashlyticsHelper", "Failed to log message to Crashlytics: ${e.message}")
        }
    }
}
