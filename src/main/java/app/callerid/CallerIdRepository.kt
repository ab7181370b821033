package app.callerid

import calllog.CallLogEntry
import com.raltelix.android.core.models.CallerIdResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Caller-ID operations, the full set its callers use. Also known as [ArqamRepository] and
 * callerid.AppRepository. lookupCaller searches a sender or name (fun "1", 1-hour cache);
 * blockCaller searches a number (fun "11", 5-minute cache).
 */
interface CallerIdRepository {

    suspend fun lookupCaller(number: String): Result<CallerIdResponse>

    suspend fun blockCaller(number: String): Result<CallerIdResponse>

    suspend fun searchSender(sender: String): Result<CallerIdResponse> = lookupCaller(sender)

    suspend fun searchNumber(number: String): Result<CallerIdResponse> = blockCaller(number)

    /** The details screen's name for [blockCaller] (UiActionsJob case 3, run by DetailsViewModel). */
    suspend fun lookupCallerId(number: String): Result<CallerIdResponse> = blockCaller(number)

    suspend fun reportSpam(number: String): Any?

    /** The phone's call log, newest first; a failure when it can't be read. */
    fun observeHistory(): Flow<Result<List<CallLogEntry>>>

    /** Call-log entries of one number. */
    suspend fun loadCallHistory(number: String): Result<List<CallLogEntry>> =
        observeHistory().first().map { list -> list.filter { it.number == number } }
}
