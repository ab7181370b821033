/*
 * Runs Retrofit calls on the IO dispatcher and turns each outcome into a Kotlin Result, sending
 * failures to the crash helper. searchWithV10Api builds a request, runs it through exec, then
 * checks the payload's own result code and maps its records to CallerIdResponse. exec handles the
 * transport: a successful response with a body succeeds, while a null body, a non-2xx status (via
 * asError) or a thrown exception fails, and cancellation is rethrown.
 */
package com.raltelix.android.data.remote

import com.raltelix.android.core.models.CallerIdResponse
import com.raltelix.android.core.models.CallerIdResult
import app.crashlytics.CrashlyticsHelper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Remote source that wraps Retrofit calls and converts errors into Kotlin [Result].
 */
@Singleton
class RemoteDataSource @Inject constructor(
    private val apiService: ApiService,
    private val crashlytics: CrashlyticsHelper
) {

    /**
     * Simple helper to execute Retrofit calls safely on the IO dispatcher.
     * Empty bodies, HTTP errors and thrown exceptions are reported and returned as failures.
     */
    private suspend fun <T> exec(tag: String, call: suspend () -> Response<T>): Result<T> =
        withContext(Dispatchers.IO) {
            try {
                val res = call()
                if (res.isSuccessful) {
                    val body = res.body()
                    if (body != null) {
                        Result.success(body)
                    } else {
                        // A success code with no body, such as a 204, still counts as a failure,
                        // and the message keeps the status code.
                        val e = NullPointerException("$tag: empty body (HTTP ${res.code()})")
                        crashlytics.logException(tag, e)
                        Result.failure(e)
                    }
                } else {
                    res.asError(tag)
                }
            } catch (e: CancellationException) {
                // Caught before Throwable so that a cancelled coroutine is not turned into a
                // failure Result and logged as a crash.
                throw e // Respect structured concurrency
            } catch (e: Throwable) {
                crashlytics.logException("$tag exception", e)
                Result.failure(e)
            }
        }

    private fun <T> Response<T>.asError(
        tag: String
    ): Result<T> {
        val e = HttpException(this)
        // The error text is cut to 500 characters for the log line, and if reading it throws, null
        // is logged instead so the failure is still reported.
        val errorBody = try {
            errorBody()?.string()?.take(500)
        } catch (_: Throwable) {
            null
        }
        crashlytics.log("$tag failed http=${code()} msg=${message()} body=$errorBody")
        crashlytics.logException(tag, e)
        return Result.failure(e)
    }


    // -----------------------V10 API-----------------------------------------------------------------------

    /**
     * Internal helper to convert V10's response model to the app's standardized [CallerIdResponse].
     */
    private fun v10ResponseToCallerId(res: V10SearchResponse): CallerIdResponse {
        // A missing records list gives an empty CallerIdResponse, not a failure.
        val records = res.records.orEmpty()
        val results = ArrayList<CallerIdResult>(records.size)
        // The classification comes from the response-level isSpam flag, so isSpam=true labels
        // every record in that response "Spam".
        records.forEach { record ->
            results += CallerIdResult(
                number = record.number.orEmpty(),
                name = record.name ?: "Unknown",
                displayName = record.number.orEmpty(),
                photo = null,
                classification = if (res.isSpam == true) "Spam" else "Unknown",
                time = ""
            )
        }
        return CallerIdResponse(results)
    }

    /**
     * Executes a standard V10 search.
     */
    suspend fun searchWithV10Api(query: String, functionType: String = "1"): Result<CallerIdResponse> {
        // The country code is fixed, and functionType defaults to "1".
        val req = V10SearchRequest(query = query, countryCode = "966", function = functionType)
        return exec("RemoteDataSource.searchV10") { apiService.searchV10(req) }
            .mapCatching { res ->
                if ((res.result ?: 0) != 1) {
                    // Throwing inside mapCatching yields a failure Result, and a missing result
                    // counts as 0, so only an explicit 1 passes.
                    throw Exception("API returned non-success result code: ${res.result ?: 0}")
                }
                v10ResponseToCallerId(res)
            }
    }
}
