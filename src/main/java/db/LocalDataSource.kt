/*
 * Loads or searches call log entries away from the main thread. Each method switches to the IO
 * dispatcher and runs a DataSourceTask built from this source, a query (null for load) and the
 * value 1, and returns that task's Result.
 */
package db

import android.content.Context

import app.crashlytics.CrashlyticsHelper
import calllog.CallLogEntry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tasks.DataSourceTask

class LocalDataSource(
    val context: Context,
    val crashlyticsHelper: CrashlyticsHelper,
) {
    // The block runs on the IO dispatcher.
    @Suppress("UNCHECKED_CAST")
    suspend fun load(): Result<List<CallLogEntry>> {
        // The unchecked cast is needed because withContext takes a suspend CoroutineScope block,
        // and DataSourceTask is only cast to that type here.
        return withContext(
            Dispatchers.IO,
            DataSourceTask(this, null, 1) as suspend CoroutineScope.() -> Result<List<CallLogEntry>>,
        )
    }

    // The block runs on the IO dispatcher.
    @Suppress("UNCHECKED_CAST")
    suspend fun search(query: String): Result<List<CallLogEntry>> {
        // This differs from load only in passing the caller's query instead of null to
        // DataSourceTask.
        return withContext(
            Dispatchers.IO,
            DataSourceTask(this, query, 1) as suspend CoroutineScope.() -> Result<List<CallLogEntry>>,
        )
    }
}
