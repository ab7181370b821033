/*
 * Routes several unrelated callback interfaces through one class, where each callback casts the
 * shared target to the type it expects, and kind picks the toString format and the default target.
 * The session methods share prefs: checkForeground and onSessionTick flag an expired session as
 * pending, and startSession assigns a seconds-based id, logs the start events and clears the flag.
 * The billing listener methods clear the connecting flag, then either launch a retry job or record
 * a fatal error.
 */
package billing

import android.app.ActivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import app.billing.SubscriptionManager
import app.billing.SubscriptionRetryJob
import app.service.AppContext
import app.service.EventLogger
import app.service.ResponseCallback
import app.service.ResponseHandler
import app.service.ResultCallback2
import app.service.SessionTracker
import app.service.SettingCodes
import app.service.SettingState
import app.ui.composables.ScopeBuilders
import callbacks.EventCallback
import collection.ArrayBackedMap
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import constants.ClassLiteral
import java.util.Collections
import java.util.Objects
import metadata.ArgumentVisitor
import metadata.ArrayVisitor
import names.ClassIdentifier
import names.Identifier
import requests.PendingRequest
import state.StateStore
import tasks.CompletionSource
import tasks.SuccessListener
import tasks.TaskHolder
import visitors.ArrayCollector

/**
 * Shared callback whose behaviour depends on [kind]; [target] is the object it acts on.
 */
class BillingSessionHandler(
    val target: Any,
    val kind: Int,
) : ResponseCallback,
    ResultCallback2,
    BillingClientStateListener,
    EventCallback,
    ArgumentVisitor,
    SuccessListener {

    fun checkForeground() {
        val svc = target as SessionTracker
        svc.checkReady()
        val context = svc.owner
        val appContext = context as AppContext
        val prefs = appContext.prefs
        AppContext.checkPrefs(prefs)
        // Nothing happens unless the stored session has expired at the current wall-clock time.
        if (!prefs.isSessionExpired(System.currentTimeMillis())) return

        val currentPrefs = appContext.prefs
        AppContext.checkPrefs(currentPrefs)
        // The pending flag is set before the foreground check, so a background process still gets
        // its session started by the next onSessionTick.
        currentPrefs.sessionPending.set(true)
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        // 100 is the foreground importance level
        if (processInfo.importance == 100) {
            val log = appContext.log
            AppContext.checkLog(log)
            log.info.write("Detected application was in foreground")
            startSession(System.currentTimeMillis())
        }
    }

    fun onSessionTick(timestamp: Long) {
        val serviceHolder = target as SessionTracker
        serviceHolder.checkReady()
        serviceHolder.checkInitialized()
        val context = serviceHolder.owner
        val appContext = context as AppContext
        val prefs = appContext.prefs
        AppContext.checkPrefs(prefs)
        // An expired session is reset and flagged; the flag, possibly set earlier by
        // checkForeground, is what triggers startSession below.
        if (prefs.isSessionExpired(timestamp)) {
            AppContext.checkPrefs(prefs)
            prefs.sessionPending.set(true)
            appContext.sessionManager().resetSession()
        }
        AppContext.checkPrefs(prefs)
        // Last activity is recorded on every tick, whether or not the session had expired.
        prefs.lastActivity.set(timestamp)
        if (prefs.sessionPending.get()) {
            startSession(timestamp)
        }
    }

    fun startSession(timestamp: Long) {
        val serviceHolder = target as SessionTracker
        serviceHolder.checkReady()
        val context = serviceHolder.owner
        val appContext = context as AppContext

        // When the app context is disabled no state changes, so a pending flag stays set for a
        // later tick.
        if (!appContext.isEnabled()) return

        val prefs = appContext.prefs
        AppContext.checkPrefs(prefs)
        prefs.lastActivity.set(timestamp)

        val elapsedRealtime = SystemClock.elapsedRealtime()

        val log = appContext.log
        AppContext.checkLog(log)
        log.info.writeValue(elapsedRealtime, "Session started, time")

        // The session id is the start timestamp in whole seconds, e.g. 5_250 ms gives 5; the same
        // value goes to the _sid property, prefs.sessionId and the _s event bundle.
        val timeInSeconds: Long = timestamp / 1000

        val events: EventLogger = appContext.events
        AppContext.checkEvents(events)
        events.setProperty(timestamp, timeInSeconds, "auto", "_sid")

        AppContext.checkPrefs(prefs)
        prefs.sessionId.set(timeInSeconds)

        // Clearing the pending flag stops onSessionTick from starting the same session again.
        prefs.sessionPending.set(false)

        val paramsBundle = Bundle()
        paramsBundle.putLong("_sid", timeInSeconds)

        AppContext.checkEvents(events)
        events.logEvent("auto", "_s", paramsBundle, timestamp)

        val storedReferrer = prefs.referrer.get()

        // The _ssr event is only logged when a referrer was stored; its value travels under the
        // _ffr key.
        if (!TextUtils.isEmpty(storedReferrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", storedReferrer)
            AppContext.checkEvents(events)
            events.logEvent("auto", "_ssr", referrerBundle, timestamp)
        }
    }

    /**
     * The annotation visitor callbacks ignore their input; only arrays named b are collected, by
     * visitArray.
     */
    override fun visitEnd() {}

    override fun visitClass(name: Identifier, value: ClassLiteral) {}

    override fun visitAnnotation(name: Identifier, classId: ClassIdentifier): ArgumentVisitor? {
        return null
    }

    override fun onBillingServiceDisconnected() {
        val sm = target as SubscriptionManager
        sm.isConnecting = false
        // After a fatal setup error a disconnect never schedules another attempt; otherwise a
        // retry job is launched with code 1.
        if (sm.fatalError) {
            Log.w("SubscriptionManager_v6", "Billing service disconnected but fatalError=true, skip retry.")
        } else {
            val sm2 = target as SubscriptionManager
            ScopeBuilders.launch(sm2.scope, null, null, SubscriptionRetryJob(sm2, null, 1), 3)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val sm = target as SubscriptionManager
        sm.isConnecting = false
        val responseCode = billingResult.responseCode
        // Response code 0 is the success path and launches the job with code 2; failures are split
        // by code below.
        if (responseCode == 0) {
            Log.d("SubscriptionManager_v6", "BillingClient setup finished successfully.")
            val sm2 = target as SubscriptionManager
            ScopeBuilders.launch(sm2.scope, null, null, SubscriptionRetryJob(sm2, null, 2), 3)
        } else {
            Log.e(
                "SubscriptionManager_v6",
                "BillingClient setup failed: ${billingResult.debugMessage} (Code: $responseCode)"
            )
            when (responseCode) {
                // These codes set fatalError, which also blocks the retry in
                // onBillingServiceDisconnected.
                3, -2, 5 -> {
                    (target as SubscriptionManager).fatalError = true
                    Log.e("SubscriptionManager_v6", "Billing not supported on this device/account. Will not retry.")
                }
                // Only these two codes schedule a retry, with job code 3; any other failure is
                // just logged.
                2, 12 -> {
                    val sm3 = target as SubscriptionManager
                    ScopeBuilders.launch(sm3.scope, null, null, SubscriptionRetryJob(sm3, null, 3), 3)
                }
                else -> Log.w("SubscriptionManager_v6", "Unhandled billing error code=$responseCode, not retrying automatically.")
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // The result carries nothing; success only completes the task held by the pending request.
        result as Void?
        ((target as PendingRequest).holder as TaskHolder).task.complete()
    }

    override fun visitValue(name: Identifier, value: Any?) {}

    override fun visitEnum(name: Identifier, enumClass: ClassIdentifier, entryName: Identifier) {}

    override fun visitArray(name: Identifier): ArrayVisitor? {
        return if ("b" == name.asString()) ArrayCollector(this, 2) else null
    }

    override fun toString(): String = when (kind) {
        // Kind 7 prints the store followed by its map's key set; all other kinds use the default.
        7 -> {
            val store = target as StateStore
            "${store.toString()}: ${(store.map as Map<*, *>).keys}"
        }
        else -> super.toString()
    }

    override fun onEvent(origin: String?, name: String?, bundle: Bundle?) {
        val eventLogger = target as EventLogger
        // Any non-empty origin throws, so only calls with a null or empty origin log an _err event
        // stamped with the current time.
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        eventLogger.logEventWithOptions("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    override fun onResponse(source: String, status: Int, error: Throwable?, body: ByteArray?, headers: Map<String, List<String>>?) {
        (target as ResponseHandler).handleResponse(source, status, error, body, headers)
    }

    companion object {
        fun fromCode(code: String?): BillingSessionHandler {
            // Only a one-character code is looked up, e.g. "G" uses its only char; null, "" or
            // "GG" all give UNINITIALIZED, and the result is wrapped with kind 1.
            val state = if (TextUtils.isEmpty(code) || code!!.length > 1) SettingState.UNINITIALIZED else SettingCodes.stateForCode(code[0])
            return BillingSessionHandler(state, 1)
        }
    }

    constructor(kind: Int) : this(
        when (kind) {
            // Kind 11 gets a fresh CompletionSource target; every other kind gets a synchronized
            // ArrayBackedMap.
            11 -> CompletionSource()
            else -> Collections.synchronizedMap(ArrayBackedMap<Any, Any>(0))
        },
        kind,
    )

    constructor(outer: BillingSessionHandler, request: PendingRequest) : this(request, 10) {
        // The outer handler is only null-checked, not kept; the request becomes the target with
        // kind 10.
        Objects.requireNonNull(outer)
    }

    constructor(view: TextView) : this(TextViewHolder(view), 0)
}
