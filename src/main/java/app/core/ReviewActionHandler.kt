/*
 * Bundles many unrelated callback implementations into one class: payload holds the object each
 * callback works on, and kind picks the branch in methods that serve more than one role. send
 * posts a gzip-compressed JSON body with HttpURLConnection and turns connection failures,
 * redirects and status codes into a t5_2 result. execute runs one of four jobs on an SQLite event
 * store, each inside its own transaction. The remaining overrides forward to Crashlytics, Remote
 * Config, ad, consent and input-method helpers. A payload whose type does not match the branch
 * chosen by kind fails with ClassCastException at the cast.
 */
package app.core

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.inputmethod.InputContentInfo
import androidx.appcompat.widget.y
import androidx.compose.runtime.State
import androidx.concurrent.futures.l_2
import androidx.core.view.f_2
import androidx.core.view.x0
import b9.m_2
import c9.h0
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.internal.ads.t5_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import app.dispatch2.q_2
import h6.n_2
import h6.v_2
import i6.j_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import app.ui.composables.d0
import n7.e_2
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import p6.i_2
import analytics.AnalyticsLogger
import v3.g_2
import app.ads.RewardedAdManager
import z7.h_2

/**
 * payload is untyped and each method casts it to the type its branch expects, so an instance is
 * usable only for the callbacks its kind and payload were built for.
 */
class ReviewActionHandler(
    val payload: Any?,
    val kind: Int
) :
    z7.d_2, EventListener.Factory, Deferred.DeferredHandler<Any>, z7.b_2, h_2, h.a_2, h1.b_2,
    l_2, q6.b_2, ConsentInformation.OnConsentInfoUpdateFailureListener, OnPaidEventListener {

    /**
     * Uses request.x as the target URL, request.z as an optional API key and request.y as the body
     * for backend.a's encoder. Returns t5_2 with the status code, a redirect URL or null, and a
     * value parsed from the body, or 0 when the status is not 200. Failures to connect or encode
     * become 500 or 400 results rather than exceptions. An IOException raised later, while reading
     * the status or body, still propagates to the caller.
     */
    @Throws(IOException::class)
    fun send(request: e_2): t5_2 {
        val backend = payload as g6.b_2
        val url = request.x as URL

        val tag = "TRuntime." + "CctTransportBackend"
        // Level 4 equals Log.INFO, so the URL and status lines are printed only when INFO logging
        // is enabled for this tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val conn = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from backend.g.
        conn.connectTimeout = 30000
        conn.readTimeout = backend.g
        conn.doOutput = true
        // Redirects are not followed here; a 301, 302 or 307 is handed back with its Location URL
        // instead.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // These headers declare the gzip-wrapped JSON body written below and allow a gzip
        // response, which is unwrapped later.
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")

        // The API key header is added only when request.z is non-null.
        val apiKey = request.z as String?
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // The nested try blocks work like try-with-resources. On failure, each stream is closed
        // and any close error is attached as suppressed before rethrowing. On success, the gzip
        // stream closes before the connection stream, so its output is finished first.
        try {
            val requestStream = conn.outputStream
            try {
                val gzipStream = GZIPOutputStream(requestStream)
                try {
                    // Encoder failures surface as EncodingException and are mapped to a 400 result
                    // below.
                    backend.a.encode(request.y as n_2?, BufferedWriter(OutputStreamWriter(gzipStream)))
                } catch (th: Throwable) {
                    try {
                        gzipStream.close()
                    } catch (e: Throwable) {
                        th.addSuppressed(e)
                    }
                    throw th
                }
                gzipStream.close()
            } catch (th: Throwable) {
                try {
                    requestStream?.close()
                } catch (e: Throwable) {
                    th.addSuppressed(e)
                }
                throw th
            }
            requestStream?.close()
        } catch (e2: ConnectException) {
            // Opening the output stream is what connects, so unreachable or unresolvable hosts are
            // caught here and reported as 500.
            return failure(500, "Couldn't open connection, returning with 500", e2)
        } catch (e3: UnknownHostException) {
            return failure(500, "Couldn't open connection, returning with 500", e3)
        } catch (e4: EncodingException) {
            return failure(400, "Couldn't encode request, returning with 400", e4)
        } catch (e5: IOException) {
            // ConnectException and UnknownHostException are IOException subclasses, so they must
            // be caught above this clause. Any other IOException during the write is treated as an
            // encoding failure and returns 400.
            return failure(400, "Couldn't encode request, returning with 400", e5)
        }

        // Reading responseCode waits for the server's answer; an IOException here is not caught by
        // this method.
        val responseCode = conn.responseCode
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Status Code: %d", responseCode))
        }
        r4_2.v(
            "CctTransportBackend",
            "Content-Type: %s",
            conn.getHeaderField("Content-Type")
        )
        r4_2.v(
            "CctTransportBackend",
            "Content-Encoding: %s",
            conn.getHeaderField("Content-Encoding")
        )
        // For example, a 307 yields t5_2(307, Location URL, 0) and a 404 yields t5_2(404, null,
        // 0). Only a 200 response has its body read.
        return if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            t5_2(responseCode, URL(conn.getHeaderField("Location")), 0L)
        } else if (responseCode != 200) {
            t5_2(responseCode, null, 0L)
        } else {
            val inputStream = conn.inputStream
            val result = try {
                // The body is unzipped only when the response labels it gzip; otherwise it is read
                // as it arrives.
                val inputStream2 = if ("gzip" == conn.getHeaderField("Content-Encoding"))
                    GZIPInputStream(inputStream) else inputStream

                val newInstance = try {
                    // The body is parsed by v_2.a, and the a field of that result becomes the
                    // third value of t5_2.
                    v_2.a(BufferedReader(InputStreamReader(inputStream2))).a
                } catch (th: Throwable) {
                    try {
                        inputStream2?.close()
                    } catch (e: Throwable) {
                        th.addSuppressed(e)
                    }
                    throw th
                }
                // Closing the gzip wrapper also closes the underlying inputStream.
                inputStream2?.close()

                t5_2(responseCode, null, newInstance)
            } catch (th: Throwable) {
                try {
                    inputStream?.close()
                } catch (e: Throwable) {
                    th.addSuppressed(e)
                }
                throw th
            }
            inputStream?.close()
            result
        }
    }

    /**
     * Logs the message together with the exception, then builds a result with the given status, no
     * URL and 0.
     */
    private fun failure(resp: Int, str: String, e: Exception): t5_2 {
        r4_2.w("CctTransportBackend", str, e)
        return t5_2(resp, null, 0)
    }

    /**
     * Passes the completer to the d0 payload wrapped in q_2 with tag 3, and returns a fixed
     * descriptive string.
     */
    override fun c(k1: androidx.concurrent.futures.k): Any {
        val x = payload as d0
        x.b(q_2(3, k1, x))
        return "Deferred.asListenableFuture"
    }

    /**
     * Delegates to Util.a with the stored EventListener and the call.
     */
    override fun create(call: Call): EventListener = Util.a((payload as EventListener), call)

    /**
     * kind selects the database job. Each job commits only if setTransactionSuccessful is reached,
     * so an exception rolls back everything that branch did.
     */
    override fun execute(): Any? {
        when (kind) {
            15 -> {
                // Kind 15 deletes every dropped-event row and stamps last_metrics_upload_ms with
                // store.x.a(), the same clock kind 17 uses. That value is concatenated into the
                // SQL rather than bound as an argument.
                val store = (payload as com.google.android.gms.internal.consent_sdk.d_2).i as i_2
                val database = store.a()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.x.a()).execute()
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                }
            }
            16 -> {
                val store = payload as i_2
                l6.a_2.e

                // Kind 16 prepares a fresh g_2 builder and an empty map. The a_2 callback (variant
                // 7) receives them for each row of log_event_dropped, and i_2.L's return value,
                // cast to l6.a_2, becomes the result.
                val builder = g_2(11, false)
                builder.x = null
                builder.y = ArrayList<Any?>()
                builder.z = null
                builder.A = ""

                val map = HashMap<Any, Any>()
                val database = store.a()
                database.beginTransaction()
                return try {
                    val result = i_2.L(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf()),
                        com.google.firebase.crashlytics.internal.concurrency.a_2(
                            store, map, builder, 7)
                    ) as l6.a_2
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
            }
            17 -> {
                val store = payload as i_2
                // Kind 17 purges events older than the clock minus store.z.d. For example, with a
                // clock of 1,000,000 and store.z.d of 600,000, events with timestamp_ms below
                // 400,000 are counted per transport_name, reported as MESSAGE_TOO_OLD, then
                // deleted, and the number of deleted rows is returned.
                val cutoffMs = (store.x.a() - store.z.d)
                val database = store.a()
                database.beginTransaction()
                try {
                    val cutoff = java.lang.String.valueOf(cutoffMs)
                    val rawQuery = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        arrayOf(cutoff)
                    )
                    // Counting happens before the delete, inside the same transaction, so the
                    // reported drops match the rows removed.
                    try {
                        while (rawQuery.moveToNext()) {
                            val count = rawQuery.getInt(0)
                            val string = rawQuery.getString(1)
                            store.i(count, l6.c_2.MESSAGE_TOO_OLD, string)
                        }
                    } finally {
                        // The cursor is closed even if store.i throws, before the delete runs.
                        rawQuery.close()
                    }
                    val delete = database.delete(
                        "events",
                        "timestamp_ms < ?",
                        arrayOf(cutoff)
                    )
                    database.setTransactionSuccessful()
                    return delete
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // The default kind gathers each distinct transport context that still has at least
                // one event. It then passes each context to holder.z's B with 1 and false.
                val holder = payload as g_2
                val database = (holder.y as i_2).a()
                database.beginTransaction()
                val ps = try {
                    val rawQuery = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf()
                    )
                    val contexts = try {
                        val list = ArrayList<j_2>()
                        while (rawQuery.moveToNext()) {
                            val contextBuilder = j_2.a()
                            contextBuilder.C(rawQuery.getString(1))
                            contextBuilder.z = s6.a_2.b(rawQuery.getInt(2))
                            val string = rawQuery.getString(3)
                            // Extras are stored as Base64 text with default flags; a null column
                            // gives null extras.
                            contextBuilder.y = if (string == null) null else Base64.decode(string, 0)
                            list.add(contextBuilder.d())
                        }
                        list
                    } finally {
                        rawQuery.close()
                    }
                    database.setTransactionSuccessful()
                    contexts
                } finally {
                    database.endTransaction()
                }
                // B is called only after the read transaction has ended.
                for (transportContext in ps) {
                    (holder.z as e_2).B(transportContext, 1, false)
                }
                return null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<Any>?) {
        // Kind 4 hands the provider to the native-component proxy; any other kind treats payload
        // as a Remote Config listener. The provider is passed through as is, even when null.
        when (kind) {
            4 -> {
                CrashlyticsNativeComponentDeferredProxy.b(
                    payload as CrashlyticsNativeComponentDeferredProxy,
                    provider as Provider<CrashlyticsNativeComponent>?
                )
            }
            else -> {
                RemoteConfigDeferredProxy.a(
                    payload as CrashlyticsRemoteConfigListener,
                    provider as Provider<FirebaseRemoteConfigInterop>?
                )
            }
        }
    }

    /**
     * The function is read from the State when the result arrives, so the value current at that
     * moment is invoked.
     */
    override fun onActivityResult(o: Any?) {
        ((payload as State<*>).value as p9.k).invoke(o)
    }

    /**
     * Flag bit 1 requests a read-permission grant first, and the content is refused if that
     * request fails. The InputContentInfo is then added to a copy of the extras, so the caller's
     * Bundle stays untouched.
     */
    override fun onCommitContent(c: h1.c_2, flags: Int, opts: Bundle?): Boolean {
        val view = payload as y
        var opts2 = opts
        if ((flags and 1) != 0) {
            try {
                (c.a.w as InputContentInfo).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false // cannot insert content
            }
            opts2 = if (opts2 == null) Bundle() else Bundle(opts2)
            opts2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", c.a.w as InputContentInfo)
        }

        val builder: androidx.core.view.e_2
        // The content URI becomes a single ClipData item labelled with the IME's description.
        val clipData = ClipData(
            (c.a.w as InputContentInfo).description,
            ClipData.Item((c.a.w as InputContentInfo).contentUri)
        )

        // API 31 and later use one builder, while older versions fill the f_2 compat builder field
        // by field. Both paths get source value 2, the link URI and the extras.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = androidx.core.view.d_2(clipData, 2)
        } else {
            val compatBuilder = f_2()
            builder = compatBuilder
            compatBuilder.b = clipData
            compatBuilder.c = 2
        }

        builder.a((c.a.w as InputContentInfo).linkUri)
        builder.setExtras(opts2)

        // Returns true only when x0.g yields null for the built content.
        return x0.g(view, builder.build()) == null
    }

    /**
     * Only logs that the flow ended; the task's outcome is not inspected.
     */
    override fun onComplete(i: z7.i_2) {
        val prompter = payload as ReviewPrompter
        Log.d("InAppReviewManager", "Review flow finished.")
    }

    /**
     * The stored callback is still invoked after the failure is logged.
     */
    override fun onConsentInfoUpdateFailure(e: FormError) {
        val x = payload as androidx.compose.foundation.lazy.g_2
        Log.w("MainApplication", "⚠️ UMP failed: ${e.message}")
        x.invoke()
    }

    /**
     * Kind 20 logs revenue for the rewarded ad. Any other kind sends ad_impression_paid for the
     * banner with micros, currency (USD when null), precision, unit id and format.
     */
    override fun onPaidEvent(value: AdValue) {
        when (kind) {
            20 -> {
                val adManager = (payload as RewardedAdManager)
                adManager.adRevenueLogger.logAdRevenue(
                    value, "<REWARDED_AD_UNIT_ID>", "search_unlock_results",
                    "rewarded"
                )
            }
            else -> {
                val analytics = (payload as AnalyticsLogger)
                analytics.logEvent("ad_impression_paid", h0.H(m_2("value_micros", value.valueMicros), m_2("currency", value.currencyCode ?: "USD"), m_2("precision", value.precisionType), m_2("ad_unit_id", "<BANNER_AD_UNIT_ID>"), m_2("ad_format", "banner")))
            }
        }
    }

    /**
     * kind picks the continuation for the finished task: 6 goes to SessionReportingCoordinator, 7
     * to Utils, and 8 and any other kind to the two CrashlyticsWorker helpers.
     */
    override fun q(i: z7.i_2): Any? = when (kind) {
        6 -> SessionReportingCoordinator.b(payload as SessionReportingCoordinator, i)
        7 -> Utils.a(payload as CountDownLatch, i)
        8 -> CrashlyticsWorker.d(payload as Runnable, i)
        else -> CrashlyticsWorker.e(payload as h_2, i)
    }

    /**
     * Combines the stored fetch response with the incoming ConfigContainer through
     * ConfigFetchHandler.b, which returns the next task.
     */
    override fun then(o: Any?): z7.i_2 = ConfigFetchHandler.b(payload as ConfigFetchHandler.FetchResponse, o as ConfigContainer)
}
