package com.raltelix.android.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.telecom.Call
import android.telecom.CallScreeningService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.background.CallStateManager
import app.background.CallerIdLookupCoroutine
import app.background.HiltCallScreeningService
import app.callerid.ArqamRepository
import com.raltelix.android.R
import com.raltelix.android.features.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Sees each incoming call before it rings, lets it through, and identifies the caller: an overlay
 * card with the caller's names when the app may draw over other apps, else a heads-up
 * notification.
 */
class ArqamCallScreeningService : HiltCallScreeningService() {

    val TAG = "ArqamCallScreening"
    val SCREENING_TIMEOUT_MS = 4_000L

    lateinit var arqamRepository: ArqamRepository
    lateinit var callStateManager: CallStateManager

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onScreenCall(callDetails: Call.Details) {
        // The call is never blocked; the app only identifies it.
        val response = CallScreeningService.CallResponse.Builder().build()
        val number = callDetails.handle?.schemeSpecificPart
        if (callDetails.callDirection != Call.Details.DIRECTION_INCOMING || number.isNullOrBlank()) {
            respondToCall(callDetails, response)
            return
        }
        // Once it has the response the phone unbinds the service and onDestroy cancels serviceScope,
        // so the caller is looked up (within SCREENING_TIMEOUT_MS) and shown before the response.
        serviceScope.launch {
            CallerIdLookupCoroutine(1, this@ArqamCallScreeningService, number).run()
            respondToCall(callDetails, response)
        }
    }

    /** Shows the floating caller-ID card with the first names found. */
    fun showWindowOverlay(number: String, names: List<String>) {
        startService(
            Intent(this, OverlayService::class.java)
                .putExtra(OverlayService.EXTRA_NUMBER, number)
                .putStringArrayListExtra(OverlayService.EXTRA_NAMES, ArrayList(names))
        )
    }

    /** Heads-up notification with the caller's name; its tap searches the number in the app. */
    fun showSmartHeadsUpNotification(number: String, displayName: String) {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "كاشف المتصل", NotificationManager.IMPORTANCE_HIGH)
        )
        val intent = Intent(this, MainActivity::class.java)
            .setAction(MainActivity.ACTION_SEARCH_NUMBER)
            .putExtra(MainActivity.EXTRA_CALL_NUMBER, number)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this, number.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(displayName)
            .setContentText(number)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        NotificationManagerCompat.from(this).notify(number.hashCode(), notification)
    }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "caller_id"
    }
}
