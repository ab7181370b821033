/*
 * Runs one of several unrelated bodies, chosen by the stage number, against a receiver held as Any
 * that each branch casts to the type it needs. The lambda is built with a receiver and stage;
 * invoke builds a fresh copy through create and runs its invokeSuspend, which dispatches on stage.
 * The branches cover ad preloading, reading the call log, a synchronized step on another object,
 * setting a Compose state, counting contacts, finishing onboarding, closing two activities,
 * background application start-up and starting the events manager. No branch calls a suspend
 * function, so each returns its value directly. If the receiver does not match the stage, the cast
 * throws ClassCastException.
 */
package background

import android.app.Application
import android.content.Context
import android.provider.CallLog.Calls
import android.provider.ContactsContract
import android.util.Log
import androidx.compose.runtime.MutableState
import analytics.TikTokEventsManager
import callbacks.InstallReferrerCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.raltelix.android.MainApplication
import com.raltelix.android.features.post_call.PostCallSummaryActivity
import com.raltelix.android.features.sms_summary.WelbeDorActivity
import com.raltelix.android.services.ArqamInCallService
import app.contacts.ContactsViewModel
import db.LocalDataSource
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import onboarding.OnboardingViewModel
import calllog.CallLogEntry

/**
 * The arity 2 passed to SuspendLambda matches Function2, which takes a value and a continuation;
 * stage fixes the branch for the life of this instance and every copy of it.
 */
class ReceiverSuspendLambda(
    val receiver: Any,
    completion: Continuation<Any?>?,
    val stage: Int,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion),
    Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * The copy keeps the receiver and stage, so it runs the same branch; the value argument is
     * dropped because no branch reads it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ReceiverSuspendLambda(receiver, completion as Continuation<Any?>, stage)

    override fun invoke(value: Any?, completion: Continuation<Unit>): Any? =
        when (stage) {
            // Stages 1, 2 and 4 return what invokeSuspend produced: a Result of call-log entries
            // for 1, a contact count for 4, and Unit for 2.
            1, 2, 4 -> (create(value, completion) as ReceiverSuspendLambda).invokeSuspend(Unit)
            else -> {
                (create(value, completion) as ReceiverSuspendLambda).invokeSuspend(Unit)
                // Every other stage discards invokeSuspend's return value and yields Unit.
                Unit
            }
        }

    /**
     * The result parameter is ignored because nothing here resumes after suspending; any stage
     * outside 0 to 8 falls through to else, which expects the events manager as receiver.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (stage) {
            0 -> {
                val x = this.receiver as ArqamInCallService
                // Any Exception from preload is logged under the service's tag and swallowed, so
                // the caller never sees the failure.
                try {
                    Log.d(
                        x.TAG,
                        "Preloading ad on call start..."
                    )
                    x.interstitialAdManager.preload()
                } catch (e: Exception) {
                    Log.e(x.TAG, "Preload failed inside service", e)
                }
                return Unit
            }
            1 -> {
                val x = this.receiver as LocalDataSource
                val list = ArrayList<CallLogEntry>()
                // Only these six columns are fetched, and their indices are resolved once before
                // the row loop.
                val columns = arrayOf(
                    Calls._ID,
                    Calls.NUMBER,
                    Calls.CACHED_NAME,
                    Calls.DATE,
                    Calls.DURATION,
                    Calls.TYPE
                )
                return try {
                    // Sorting by date descending puts the newest call first; if query returns
                    // null, cursor?.use is skipped and an empty list is returned as success.
                    val cursor = x.context.contentResolver.query(
                        Calls.CONTENT_URI,
                        columns,
                        null,
                        null,
                        "${Calls.DATE} DESC"
                    )
                    // use closes the cursor even if a row read throws partway through the loop.
                    cursor?.use {
                        val idIdx = it.getColumnIndexOrThrow(Calls._ID)
                        val numberIdx = it.getColumnIndexOrThrow(Calls.NUMBER)
                        val nameIdx = it.getColumnIndexOrThrow(Calls.CACHED_NAME)
                        val dateIdx = it.getColumnIndexOrThrow(Calls.DATE)
                        val durationIdx = it.getColumnIndexOrThrow(Calls.DURATION)
                        val typeIdx = it.getColumnIndexOrThrow(Calls.TYPE)
                        while (it.moveToNext()) {
                            // A null number becomes an empty string, while a null cached name is
                            // kept as null.
                            list.add(
                                CallLogEntry(
                                    id = it.getLong(idIdx),
                                    number = it.getString(numberIdx).orEmpty(),
                                    name = it.getString(nameIdx),
                                    date = it.getLong(dateIdx),
                                    duration = it.getInt(durationIdx),
                                    type = it.getInt(typeIdx)
                                )
                            )
                        }
                    }
                    Result.success(list)
                } catch (e: SecurityException) {
                    // SecurityException is caught ahead of the general Exception so a missing
                    // permission gets its own message; both paths report through crashlytics and
                    // return a failure instead of throwing.
                    Log.e(
                        "LocalDataSource",
                        "Missing READ_CALL_LOG",
                        e
                    )
                    x.crashlytics.logException("LocalDataSource: READ_CALL_LOG missing", e)
                    Result.failure<ArrayList<CallLogEntry>>(e)
                } catch (e: Exception) {
                    Log.e("LocalDataSource", "Failed to read call log", e)
                    x.crashlytics.logException("LocalDataSource: read call log failed", e)
                    Result.failure<ArrayList<CallLogEntry>>(e)
                }
            }
            2 -> {
                val x = this.receiver as f4.d_2
                // The check and both calls run while holding the receiver's monitor, so concurrent
                // runs of this stage on the same object happen one at a time.
                synchronized(x) {
                    if (!x.H || x.I) {
                        return Unit
                    }

                    // Failures are recorded in flags instead of being propagated.
                    try {
                        x.f0()
                    } catch (_: IOException) {
                        // An IOException from f0 only sets J, so the E check below still runs.
                        x.J = true
                    }

                    try {
                        // l0 runs only once E reaches 2000; for example, an E of 1999 skips it and
                        // an E of 2000 calls it.
                        if (x.E >= 2000) {
                            x.l0()
                        }
                    } catch (_: IOException) {
                        // On an IOException from l0, K is set and F is reassigned before returning
                        // Unit.
                        x.K = true
                        x.F = dd.b_2.b(dd.h_2())
                    }

                    return Unit
                }
            }
            // Writing true to the MutableState notifies Compose readers of that state through its
            // snapshot system.
            3 -> {
                (receiver as MutableState<Boolean?>).value = true
                return Unit
            }
            4 -> {
                val x = this.receiver as ContactsViewModel
                return try {
                    val cr = x.context.contentResolver
                    // Only CONTACT_ID is projected and the URI carries a distinct=true query
                    // parameter; the result is however many rows the provider returns.
                    val cursor = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI.buildUpon()
                            .appendQueryParameter("distinct", "true")
                            .build(),
                        arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
                        null, null, null
                    )
                    // A null cursor counts as 0, and the cursor is closed right after its row
                    // count is read.
                    val count = cursor?.count ?: 0
                    cursor?.close()
                    count
                } catch (e: Exception) {
                    Log.e(
                        "ContactsVM",
                        "Error counting contacts",
                        e
                    )
                    // Any exception is logged and mapped to 0, the same value an empty result
                    // gives.
                    0
                }
            }

            5 -> {
                val x = this.receiver as OnboardingViewModel
                val context = x.getApplication<Application>()

                // Persist completed status in the secure preferences
                val prefs =
                    context.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE)
                // apply queues the write in the background and returns at once, so the flag may
                // not yet be on disk when the state changes below.
                prefs.edit().putBoolean("is_onboarding_completed", true).apply()

                // Also persist it in the default preferences
                val appPrefs =
                    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                // The default preferences file is named from the package name plus "_preferences",
                // so code reading either file finds the same completion key.
                appPrefs.edit().putBoolean("is_onboarding_completed", true).apply()

                // Analytics
                x.analytics.trackEvent("onboarding_completed_success", null)

                // Mark onboarding as completed in the state
                x._state.value = x._state.value.copy(isCompleted = true)
                // copy changes only isCompleted, and the state is updated after both preference
                // writes have been queued.
                return Unit
            }

            6 -> {
                val x = this.receiver as PostCallSummaryActivity
                // ✅ Log event when activity closes
                Log.e(
                    x.TAG,
                    "👋 PostCallSummaryActivity: Finishing Task..."
                )
                // finishAndRemoveTask ends the activity and also drops its task from the recent
                // tasks list.
                x.finishAndRemoveTask() // ✅ Close this screen immediately
                return Unit
            }

            7 -> {
                val x = this.receiver as MainApplication
                try {
                    Log.d(
                        "MainApplication",
                        "📊 Checking Install Referrer..."
                    )
                    val referrerManager = x.installReferrerManager
                    val context = referrerManager.context
                    val prefs = context.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE)
                    // This branch only reads the captured flag; while it stays false, every start
                    // opens a new referrer connection.
                    if (prefs.getBoolean("is_referrer_captured_v3", false)) {
                        Log.d("InstallReferrer", "Already captured. Skipping.")
                    } else {
                        val client = InstallReferrerClient.newBuilder(context).build()
                        // startConnection returns without waiting; the callback gets the client,
                        // the referrer manager, the preferences and 28.
                        client.startConnection(InstallReferrerCallback(client, referrerManager, prefs, 28))
                    }
                    Log.d("MainApplication", "📱 Starting TikTok SDK...")
                    val tikTokEventsManager = x.tikTokEventsManager
                    // The start is skipped once initialized reads true; otherwise the manager's
                    // scope and a stage-10 ScopedSuspendLambda are passed to jc.a0_2.y.
                    if (!tikTokEventsManager.initialized.get()) {
                        jc.a0_2.y(
                            tikTokEventsManager.scope,
                            null,
                            null,
                            ScopedSuspendLambda(tikTokEventsManager, null, 10),
                            3
                        )
                    }
                    Log.d(
                        "MainApplication",
                        "✅ Background initialization completed"
                    )
                } catch (e: Exception) {
                    // An exception in the referrer step skips the events-manager step, and either
                    // failure is logged and swallowed.
                    Log.e(
                        "MainApplication",
                        "❌ Background initialization failed",
                        e
                    )
                }
                return Unit
            }

            8 -> {
                val x = this.receiver as WelbeDorActivity
                // ✅ Log event when activity closes
                Log.e(
                    x.TAG,
                    "👋 WelbeDorActivity: Finishing Task..."
                )
                // As in the post-call screen, the task is removed along with the activity.
                x.finishAndRemoveTask() // ✅ Close this screen immediately
                return Unit
            }

            else -> {
                // Reached for every stage that is not 0 to 8.
                val x = this.receiver as TikTokEventsManager
                try {
                    // The initialized check and the initialize call are separate steps, not one
                    // atomic action.
                    if (!x.initialized.get()) {
                        x.initialize()
                    }
                    // The map is only written to the log; nothing else receives it.
                    val ev = mutableMapOf<String, Any?>("source" to "install_referrer_api")
                    Log.d(
                        "TikTokEventsManager",
                        "TikTok Install event (placeholder): $ev"
                    )
                } catch (e: Exception) {
                    // Failures are logged at warning level and not rethrown, so the branch always
                    // returns Unit.
                    Log.w("TikTokEventsManager", "Failed to send TikTok install event", e)
                }
                return Unit
            }
        }
    }
}
