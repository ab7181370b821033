package com.raltelix.android.services.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.provider.Telephony
import android.util.Log
import app.ads.AdMobManager
import app.ads.InterstitialManager
import app.callerid.ArqamRepository
import app.callerid2.SmsOverlayHelper
import app.callerid2.SmsReceiverBase
import app.crashlytics.CrashlyticsHelper
import app.notifications.SmsNotifier
import com.raltelix.android.core.models.CallerIdResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Identifies the sender of each incoming SMS: looks the sender up (at most 5 s) and shows the
 * SMS overlay and notification with the sender's name, or without a name when none is found.
 */
class SmsReceiver : SmsReceiverBase() {

    lateinit var arqamRepository: ArqamRepository
    lateinit var notificationHelper: SmsNotifier
    lateinit var crashlyticsHelper: CrashlyticsHelper
    lateinit var adMobManager: AdMobManager
    lateinit var interstitialAdManager: InterstitialManager

    override fun onReceive(context: Context, intent: Intent) {
        inject(context)
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent)
        if (messages.isNullOrEmpty()) return
        val sender = messages[0].originatingAddress ?: return
        val body = messages.joinToString("") { it.messageBody ?: "" }
        handleMessage(context, sender, body)
    }

    fun handleMessage(context: Context, sender: String, body: String) {
        val pendingResult = goAsync()
        scope.launch { processSms(context.applicationContext, this@SmsReceiver, sender, body, pendingResult) }
    }

    suspend fun searchSender(sender: String): Result<CallerIdResponse> = arqamRepository.searchSender(sender)

    /** Shows the SMS without a name: the overlay when allowed, else the notification. */
    fun showOverlayWithoutDelay(context: Context, sender: String, message: String) {
        // Without overlay permission the same SMS goes to a notification, so it is shown either way.
        if (Settings.canDrawOverlays(context)) {
            showSmsOverlay(context, sender, null, message)
        } else {
            notificationHelper.showSmsNotification(sender, null, message)
        }
    }

    fun showSmsOverlay(context: Context, sender: String, name: String?, message: String) {
        SmsOverlayHelper.showOverlay(context, sender, name, message)
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        suspend fun processSms(
            context: Context,
            receiver: SmsReceiver,
            sender: String,
            message: String,
            pendingResult: BroadcastReceiver.PendingResult
        ) {
            try {
                // The sender lookup may take at most 5000 ms.
                val response = withTimeout(5000L) {
                    receiver.searchSender(sender)
                }.getOrNull()
                // A failed lookup or empty results leaves name null, which shows the overlay
                // without a name.
                val name = response?.results?.firstOrNull()?.name?.takeIf { it.isNotBlank() }

                // The overlays are shown on the main thread.
                withContext(Dispatchers.Main) {
                    if (name != null) {
                        SmsOverlayHelper.show(context, sender, name, message)
                    } else {
                        receiver.showOverlayWithoutDelay(context, sender, message)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // This clause must stay before the Exception clause, which would otherwise catch
                // the timeout.
                Log.w("SmsReceiverInternal", "searchSender timeout for $sender")
                withContext(Dispatchers.Main) {
                    receiver.showOverlayWithoutDelay(context, sender, message)
                }
            } catch (e: Exception) {
                // On other errors, no overlay is shown.
                Log.e("SmsReceiverInternal", "Error processing SMS.", e)
                receiver.crashlyticsHelper.logException("SmsReceiver failed", e)
            } finally {
                // This always runs, so the broadcast is released on every path.
                pendingResult.finish()
            }
        }
    }
}
