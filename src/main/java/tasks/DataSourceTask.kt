package tasks

import android.provider.CallLog.Calls
import android.util.Log
import calllog.CallLogEntry
import db.LocalDataSource
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the phone's call log for [source], newest first: every row, or only the rows of [number]
 * when it is given. Any failure, including a missing READ_CALL_LOG permission, comes back as
 * Result.failure.
 */
class DataSourceTask(
    val source: LocalDataSource,
    val number: String?,
    val kind: Int
) : suspend (CoroutineScope) -> Result<List<CallLogEntry>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<CallLogEntry>> {
        val list = ArrayList<CallLogEntry>()
        val columns = arrayOf(
            Calls._ID,
            Calls.NUMBER,
            Calls.CACHED_NAME,
            Calls.DATE,
            Calls.DURATION,
            Calls.TYPE
        )
        return try {
            val cursor = source.context.contentResolver.query(
                Calls.CONTENT_URI,
                columns,
                if (number == null) null else "${Calls.NUMBER} = ?",
                if (number == null) null else arrayOf(number),
                "${Calls.DATE} DESC"
            )
            // A null cursor gives a successful empty list.
            cursor?.use {
                val idIdx = it.getColumnIndexOrThrow(Calls._ID)
                val numberIdx = it.getColumnIndexOrThrow(Calls.NUMBER)
                val nameIdx = it.getColumnIndexOrThrow(Calls.CACHED_NAME)
                val dateIdx = it.getColumnIndexOrThrow(Calls.DATE)
                val durationIdx = it.getColumnIndexOrThrow(Calls.DURATION)
                val typeIdx = it.getColumnIndexOrThrow(Calls.TYPE)
                while (it.moveToNext()) {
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
            Log.e("LocalDataSource", "Missing READ_CALL_LOG", e)
            source.crashlyticsHelper.logException("LocalDataSource: READ_CALL_LOG missing", e)
            Result.failure(e)
        } catch (e: Exception) {
            Log.e("LocalDataSource", "Failed to read call log", e)
            source.crashlyticsHelper.logException("LocalDataSource: read call log failed", e)
            Result.failure(e)
        }
    }
}
