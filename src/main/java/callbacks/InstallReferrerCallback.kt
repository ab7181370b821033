package callbacks

import android.content.SharedPreferences
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import device.access.AppComponents

/**
 * Reads the install referrer once the Play Store connection is up, logs it, and sets the
 * captured flag so later starts skip the lookup; the connection is closed either way.
 */
class InstallReferrerCallback(
    val client: InstallReferrerClient,
    val referrerManager: AppComponents,
    val prefs: SharedPreferences,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                val details = client.installReferrer
                referrerManager.analyticsManager.logInstallReferrer(
                    details.installReferrer.orEmpty(),
                    details.referrerClickTimestampSeconds,
                    details.installBeginTimestampSeconds
                )
                prefs.edit().putBoolean("is_referrer_captured_v3", true).apply()
                Log.d("InstallReferrer", "Captured.")
            } else {
                Log.w("InstallReferrer", "Referrer not available, code $responseCode")
            }
        } catch (e: Exception) {
            Log.e("InstallReferrer", "Failed to read the install referrer", e)
        } finally {
            client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        Log.w("InstallReferrer", "Service disconnected")
    }
}
