/*
 * Runs one caller-ID lookup for a single phone number and pushes each stage into the in-call
 * service's call state manager. fetch first marks the state LOADING, then runs the repository
 * query on the IO dispatcher and folds its Result. On success it publishes the results, logs an
 * analytics event and remembers the first name. On failure it clears the results and records an
 * error. Exceptions thrown anywhere in the try block take the same clearing and error path.
 */
package app.background

import android.util.Log
import analytics.AnalyticsManager
import call.CallStatus
import com.raltelix.android.services.ArqamInCallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallerIdFetcher(
    private val service: ArqamInCallService,
    private val number: String
) {
    suspend fun fetch() {
        service.callStateManager.setState(CallStatus.LOADING, number)
        try {
            // Only lookupNumber goes to the repository; the LOADING state above keeps the original
            // number.
            val lookupNumber = service.chooseLookupNumberForDebug(number)
            val result = withContext(Dispatchers.IO) {
                service.repository.blockCaller(lookupNumber)
            }

            result.fold(
                onSuccess = { data ->
                    val firstResult = data.results.firstOrNull()
                    Log.d(service.TAG, "Caller ID fetched: ${data.results.size} result(s)")
                    service.callStateManager.setResults(data.results)
                    // analytics: call_identified_success
                    service.analyticsManager.logEvent(
                        "call_identified_success",
                        AnalyticsManager.buildBundle(
                            "latency_ms" to null
                        )
                    )
                    // store lastKnownName
                    firstResult?.let {
                        // An empty result list leaves lastKnownName at its previous value.
                        service.lastKnownName = it.name
                    }
                },
                onFailure = { e ->
                    val message = e.message ?: "API error"
                    Log.w(service.TAG, "Caller ID failed: $message")
                    service.callStateManager.setResults(emptyList())
                    service.callStateManager.setError(message)
                }
            )
        } catch (e: Exception) {
            Log.e(service.TAG, "Caller ID fetch exception", e)
            service.crashlyticsHelper.logException("InCallService fetch", e)
            // Results are cleared before the error is set, as in the onFailure branch, so no
            // earlier results remain alongside the error.
            service.callStateManager.setResults(emptyList())
            service.callStateManager.setError(e.message ?: "Unknown error")
        }
    }
}
