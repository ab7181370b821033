/*
 * A single object that implements several callback interfaces and uses tag, owner and extra to
 * decide what each one does. Its apply method does the event store's database work: tag 6 counts
 * and then purges events that reached the retry limit, and other tags load pending events across
 * priorities and attach their metadata. Execute deletes events by id or records invalid-payload
 * drops. Then routes to remote-config helpers, while the review, consent and paid-event callbacks
 * ignore tag. Owner and extra are cast inside each callback, so an instance must be built with the
 * types its callback expects.
 */
package app.core

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import analytics.AnalyticsManager
import androidx.compose.foundation.lazy.g_2
import app.consent.ConsentFormDismissedListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.internal.consent_sdk.d_2
import com.google.android.play.core.review.ReviewInfo
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import eventstore.DatabaseFunction
import eventstore.EventMetadata
import eventstore.PersistedEvent
import eventstore.SqliteEventStore
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import metrics.DropReason
import priority.PriorityLevel
import sync.GuardedSection
import tasks.PendingTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import transport.DeliveryContext

class CallbackDispatcher(
    val tag: Int,
    val owner: Any?,
    val extra: Any?
) : TaskCompleteListener, TaskContinuation, GuardedSection, DatabaseFunction,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, OnPaidEventListener {

    /**
     * Fixes tag 8 and stores the listener as owner and the activity as extra, matching the casts
     * in onConsentInfoUpdateSuccess.
     */
    constructor(activity: Activity, listener: g_2) : this(8, listener, activity)

    /**
     * Input is the open SQLiteDatabase this function is being run against.
     */
    override fun apply(input: Any?): Any? = when (tag) {
        6 -> {
            val dragWithActionTimerDispatcher = owner as SqliteEventStore
            val delegate = extra as String
            val db = input as SQLiteDatabase
            // Extra holds SQL text that runs first, before the counting query.
            val it = db.compileStatement(delegate)
            it.execute()
            // Counts are grouped per transport so each gets its own drop record; 3 stale rows for
            // transport a and 1 for b give recordDropped(3, …, a) and recordDropped(1, …, b).
            db.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                null
            ).let { cursor ->
                try {
                    while (cursor.moveToNext()) {
                        val cnt = cursor.getInt(0);                   // =  COUNT(*)
                        val transport = cursor.getString(1);          // transport_name
                        dragWithActionTimerDispatcher.recordDropped(
                            cnt.toLong(), DropReason.MAX_RETRIES_REACHED, transport)
                    }
                } finally {
                    // The finally block closes the cursor even if recordDropped throws.
                    cursor.close()
                }
            }
            // Deleting after counting removes the same rows that were counted; swapping the two
            // steps would record zero drops.
            db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
            null
        }

        else -> {
            val dbStoreTransportContext = owner as SqliteEventStore
            val backendName = extra as DeliveryContext
            val db = input as SQLiteDatabase
            val config = dbStoreTransportContext.config
            // The first query uses the context's own priority with the full limit.
            val permanentList = dbStoreTransportContext.loadEvents(db, backendName, config.limit)
            // Other priority levels are tried in enum order, skipping the one already queried.
            for (key in PriorityLevel.values()) {
                if (key !== backendName.priority) {
                    // how many slots are still free
                    val remaining: Int = config.limit - permanentList.size
                    if (remaining <= 0) break
                    // clone the transport context with a different priority and query again
                    val dbxUpdate = backendName.withPriority(key)
                    permanentList.addAll(dbStoreTransportContext.loadEvents(db, dbxUpdate, remaining))
                }
            }

            HashMap<Long, MutableSet<EventMetadata>>().also { idToMetaMap ->
                val selection = StringBuilder("event_id IN (").also {
                    for (i in permanentList.indices) {
                        (permanentList[i] as PersistedEvent).id.also { l2 ->
                            it.append(l2)
                        }
                        if (i < permanentList.size - 1)
                            it.append(',')
                    }
                }.append(')')
                db.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    selection.toString(),
                    null,
                    null,
                    null,
                    null
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val eventid = cursor.getLong(0)
                        // Gets the set for this event id or creates and stores one, so all
                        // metadata rows of one event collect in one set.
                        val hashSet = (idToMetaMap[eventid] ?: HashSet<EventMetadata>().also {
                            idToMetaMap[eventid] = it
                        });
                        hashSet.add(
                            EventMetadata(
                                cursor.getString(1),
                                cursor.getString(2)
                            )
                        )
                    }
                }
            }.let { idToMetaMap ->
                permanentList.listIterator().run {
                    while (hasNext()) {
                        (next() as PersistedEvent).let { b ->
                            if (!idToMetaMap.containsKey(b.id)) return@let null
                            // The event is rebuilt with each metadata name/value pair added.
                            val event = b.event.toBuilder();
                            for (it in idToMetaMap[b.id]!!) {
                                event.a(it.name, it.value);
                            }
                            set(PersistedEvent(b.id, b.transportContext, event.b()))
                        }
                    }
                }
            }
            // The same list is returned after the merge.
            permanentList
        }
    }


    override fun execute(): Any? = when (tag) {
        4 -> {
            val dbStoreTransportContext = owner as d_2
            val eIterable = extra as Iterable<Long>
            val cur = dbStoreTransportContext.c as SqliteEventStore;
            // An empty id collection issues no statement at all.
            if (eIterable.iterator().hasNext()) {
                val statement = "DELETE FROM events WHERE _id in " + SqliteEventStore.joinIds(eIterable)
                cur.database().compileStatement(statement).execute()
            }
            null
        }

        else -> {
            val dbStoreTransportContext = owner as d_2
            // Each entry maps a transport name to a count, which is recorded as one drop of reason
            // INVALID_PAYLOD.
            for (entry in (extra as HashMap<*, *>).entries) {
                val store = dbStoreTransportContext.i as SqliteEventStore
                val count = (entry.value as Int).toLong()
                val key = entry.key as String
                store.recordDropped(count, DropReason.INVALID_PAYLOD, key)
            }
            null
        }
    }


    /**
     * Only a successful task leads to the review flow; its completion goes to ReviewActionHandler
     * with tag 0, and a failure is just logged.
     */
    override fun onComplete(reviewInfoTask: PendingTask) {
        val reviewPrompter = owner as ReviewPrompter;
        val activity = extra as Activity
        if (reviewInfoTask.isSuccessful()) {
            val info = reviewInfoTask.result() as ReviewInfo
            reviewPrompter.manager.launchReviewFlow(activity, info)
                .addCompleteListener(ReviewActionHandler(reviewPrompter, 0))
        } else {
            // There was some problem, log or handle the error code.
            Log.e("InAppReviewManager", "Failed to request review flow.", reviewInfoTask.exception())
        }
    }


    override fun onConsentInfoUpdateSuccess() {
        val activity = extra as Activity
        val delayedEmitArguments = owner as g_2
        Log.d("MainApplication", "\u2705 UMP Consent updated")
        // The form is shown only when consent is required, and its dismissal goes to a
        // ConsentFormDismissedListener that wraps the owner.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentFormDismissedListener(delayedEmitArguments)
        )
    }


    override fun onPaidEvent(value: AdValue) {
        val analyticsManager = owner as AnalyticsManager
        val screenName = extra as String
        // Reported under the screen name from extra, with fixed placement and format labels.
        analyticsManager.trackAdImpression(value, screenName, "call_log_list", "native")
        Log.d(
            "NativeAdComposable",
            "onPaidEvent (Native): micros=${value.valueMicros}, ${value.currencyCode}"
        )

    }


    /**
     * Tag 1 passes a Date and tag 2 a map to ConfigFetchHandler; any other tag passes another
     * pending task to the realtime client.
     */
    override fun then(task: PendingTask): Any? = when (tag) {
        1 -> ConfigFetchHandler.c(owner as ConfigFetchHandler, extra as Date, task)
        2 -> ConfigFetchHandler.d(owner as ConfigFetchHandler, extra as HashMap<*, *>, task)
        else -> ConfigRealtimeHttpClient.a(owner as ConfigRealtimeHttpClient, extra as PendingTask, task)
    }

}
