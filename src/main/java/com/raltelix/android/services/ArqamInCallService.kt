package com.raltelix.android.services

import analytics.AnalyticsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.telecom.Call
import android.telecom.CallAudioState
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ads.AdMobManager
import app.ads.InterstitialManager
import app.background.CallStateManager
import app.background.CallerIdFetcher
import app.background.HiltInCallService
import app.background.InCallActionHandler
import app.callerid.ArqamRepository
import app.core.ReviewPrompter
import app.crashlytics.CrashlyticsHelper
import call.CallStatus
import com.raltelix.android.R
import com.raltelix.android.features.call_ui.CallActivity
import com.raltelix.android.services.receivers.CallActionReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The app's in-call service while it holds the dialer role: it follows the current call into
 * [CallStateManager], looks the caller up, opens [CallActivity] and carries out the actions the
 * screen and the notification buttons dispatch.
 */
class ArqamInCallService : HiltInCallService() {

    @JvmField
    val TAG = "ArqamInCallService"

    lateinit var repository: ArqamRepository
    lateinit var callStateManager: CallStateManager
    lateinit var adMobManager: AdMobManager
    lateinit var interstitialAdManager: InterstitialManager
    lateinit var inAppReviewManager: ReviewPrompter
    lateinit var analyticsManager: AnalyticsManager
    lateinit var crashlyticsHelper: CrashlyticsHelper

    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @JvmField
    var currentCall: Call? = null

    var lastKnownName: String? = null

    private val callCallback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) {
            publishCallState(call)
        }

        override fun onDetailsChanged(call: Call, details: Call.Details) {
            callStateManager.update { it.copy(canSwap = details.can(Call.Details.CAPABILITY_SWAP_CONFERENCE)) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Every dispatched action reaches the current call through InCallActionHandler.
        serviceScope.launch {
            callStateManager.actions.collect { action -> InCallActionHandler(this@ArqamInCallService, null).invoke(action, null) }
        }
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        currentCall = call
        call.registerCallback(callCallback)
        val number = call.details.handle?.schemeSpecificPart ?: ""
        callStateManager.update { it.copy(number = number, callerIdResults = emptyList(), error = null, isOnHold = false) }
        interstitialAdManager.preloadAd()
        startActivity(Intent(this, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        showCallNotification(call, number)
        // The lookup sets LOADING before it first suspends; the call's own state, published after it,
        // keeps LOADING only for a ringing call, and is published again once the lookup is done.
        serviceScope.launch {
            CallerIdFetcher(this@ArqamInCallService, number).fetch()
            currentCall?.let { publishCallState(it, keepLoading = false) }
        }
        publishCallState(call)
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        call.unregisterCallback(callCallback)
        if (currentCall == call) {
            currentCall = null
            NotificationManagerCompat.from(this).cancel(CALL_NOTIFICATION_ID)
            callStateManager.update { it.copy(status = CallStatus.DISCONNECTED, isOnHold = false) }
        }
    }

    override fun onCallAudioStateChanged(audioState: CallAudioState) {
        super.onCallAudioStateChanged(audioState)
        val routes = listOf(
            CallAudioState.ROUTE_EARPIECE,
            CallAudioState.ROUTE_BLUETOOTH,
            CallAudioState.ROUTE_WIRED_HEADSET,
            CallAudioState.ROUTE_SPEAKER
        ).filter { audioState.supportedRouteMask and it != 0 }
        callStateManager.update {
            it.copy(isMuted = audioState.isMuted, currentAudioRoute = audioState.route, availableAudioRoutes = routes)
        }
    }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }

    /** The number the caller ID lookup uses. */
    fun chooseLookupNumberForDebug(number: String): String = number

    /** Stops a DTMF tone after it has sounded for about 120 ms. */
    fun stopDtmfToneLater(call: Call) {
        serviceScope.launch {
            delay(120)
            call.stopDtmfTone()
        }
    }

    /** Ongoing call notification; its answer and hang-up buttons go through CallActionReceiver. */
    private fun showCallNotification(call: Call, number: String) {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannel(CALL_CHANNEL_ID, "المكالمات", NotificationManager.IMPORTANCE_HIGH)
        )
        val screen = PendingIntent.getActivity(
            this, 0, Intent(this, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE
        )
        fun action(name: String, requestCode: Int) = PendingIntent.getBroadcast(
            this, requestCode, Intent(this, CallActionReceiver::class.java).setAction(name), PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(this, CALL_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(number)
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setContentIntent(screen)
            .setFullScreenIntent(screen, true)
        if (call.state == Call.STATE_RINGING) builder.addAction(0, "رد", action(CallActionReceiver.ACTION_ANSWER, 1))
        builder.addAction(0, "إنهاء", action(CallActionReceiver.ACTION_HANGUP, 2))
        NotificationManagerCompat.from(this).notify(CALL_NOTIFICATION_ID, builder.build())
    }

    private fun publishCallState(call: Call, keepLoading: Boolean = true) {
        val status = when (call.state) {
            Call.STATE_RINGING -> CallStatus.RINGING
            Call.STATE_DIALING, Call.STATE_CONNECTING, Call.STATE_NEW -> CallStatus.DIALING
            Call.STATE_ACTIVE, Call.STATE_HOLDING -> CallStatus.ACTIVE
            Call.STATE_DISCONNECTED, Call.STATE_DISCONNECTING -> CallStatus.DISCONNECTED
            else -> CallStatus.IDLE
        }
        Log.d(TAG, "Call state ${call.state} -> $status")
        callStateManager.update {
            // A ringing call whose caller is still being looked up stays LOADING.
            val shown = if (keepLoading && status == CallStatus.RINGING && it.status == CallStatus.LOADING) CallStatus.LOADING else status
            it.copy(status = shown, isOnHold = call.state == Call.STATE_HOLDING)
        }
    }

    companion object {
        const val CALL_CHANNEL_ID = "calls"
        const val CALL_NOTIFICATION_ID = 3001
    }
}
