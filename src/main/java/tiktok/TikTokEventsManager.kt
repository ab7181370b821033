package tiktok

import android.content.Context
import android.util.Log
import com.raltelix.android.R
import com.tiktok.TikTokBusinessSdk
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

/**
 * Sends the app's install and ad-revenue events to TikTok; initialised once, off the main thread,
 * from the application's background start-up.
 */
class TikTokEventsManager(val context: Context) {

    val initialized = AtomicBoolean(false)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun initialize() {
        val config = TikTokBusinessSdk.TTConfig(context.applicationContext)
            .setAppId(context.packageName)
            .setTTAppId(context.getString(R.string.tiktok_app_id))
        TikTokBusinessSdk.initializeSdk(config)
        initialized.set(true)
    }

    fun trackAdImpression(placement: String, adFormat: String, adUnitId: String, value: Double, currency: String) {
        if (!initialized.get()) return
        TikTokBusinessSdk.trackEvent(
            "ImpressionLevelAdRevenue",
            JSONObject()
                .put("placement", placement)
                .put("ad_format", adFormat)
                .put("ad_unit_id", adUnitId)
                .put("value", value)
                .put("currency", currency)
        )
    }

    fun trackInstall() {
        if (!initialized.get()) return
        TikTokBusinessSdk.trackEvent("InstallApp", JSONObject().put("source", "install_referrer_api"))
        Log.d("TikTokEventsManager", "TikTok Install event sent")
    }
}
