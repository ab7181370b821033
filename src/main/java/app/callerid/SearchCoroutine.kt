/*
 * Serves caller-ID searches from a local cache with a freshness window, falling back to the remote
 * V10 API on a miss or expiry. Both branches run the same steps and differ only in the window, the
 * function code sent and the log prefix. They read and write the same cacheDao rows, keyed by the
 * trimmed lowercase query.
 */
package app.callerid

import android.util.Log
import com.raltelix.android.core.models.CallerIdResponse
import mappers.toCacheEntity
import mappers.toCallerIdResult

/**
 * Looks up [query] in the local cache first and falls back to the remote V10 API.
 * [i] == 0 searches a phone number (5-minute cache, fun "11");
 * any other value searches a sender (1-hour cache, fun "1").
 * Successful non-empty remote results are written back to the cache.
 */
suspend fun CallerIdRepositoryImpl2.search(i: Int, query: String): Result<CallerIdResponse> {
    if (i == 0) {
        // One key serves both branches, so a row cached by a number search can answer a sender
        // search for the same text.
        val normalized = query.trim().lowercase()
        if (normalized.isBlank()) {
            return Result.success(CallerIdResponse(emptyList()))
        }
        // A row is fresh only if stamped strictly after now minus 300,000 ms; one stamped exactly
        // 5 minutes ago counts as expired.
        val validAfter = System.currentTimeMillis() - 300_000
        val cached = cacheDao.getByQuery(normalized)
        if (cached.isNotEmpty()) {
            // Only the first row is checked; rows inserted below share one timestamp, so they
            // expire together.
            if (cached.first().cachedAt > validAfter) {
                Log.d("RealArqamRepository", "searchNumber: '$normalized' found in cache. VALID (5 min).")
                return Result.success(CallerIdResponse(cached.map { it.toCallerIdResult() }))
            }
            Log.d("RealArqamRepository", "searchNumber: '$normalized' cache EXPIRED (5 min).")
            // Stale rows go before the remote call, so if that call fails nothing remains cached
            // for this query.
            cacheDao.deleteByQuery(normalized)
        } else {
            Log.d("RealArqamRepository", "searchNumber: '$normalized' not in 5-min cache.")
        }
        Log.d("RealArqamRepository", "searchNumber: Fetching '$normalized' from remote V10 API (fun: 11)...")
        val result = remoteDataSource.searchWithV10Api(normalized, "11")
        if (result.isSuccess) {
            val response = result.getOrNull()
            // Failures and empty lists are not cached, so such queries reach the API on every
            // call.
            if (response != null && response.results.isNotEmpty()) {
                val now = System.currentTimeMillis()
                val entities = response.results.map { it.toCacheEntity(normalized, now) }
                cacheDao.insertAll(entities)
                Log.d("RealArqamRepository", "searchNumber: Saved ${entities.size} results to 5-min cache.")
            }
        }
        return result
    } else {
        val normalized = query.trim().lowercase()
        if (normalized.isBlank()) {
            return Result.success(CallerIdResponse(emptyList()))
        }
        // 3,600,000 ms is one hour.
        val validAfter = System.currentTimeMillis() - 3_600_000
        val cached = cacheDao.getByQuery(normalized)
        if (cached.isNotEmpty()) {
            if (cached.first().cachedAt > validAfter) {
                Log.d("RealArqamRepository", "searchSender: '$normalized' found in cache. VALID (1 hour).")
                return Result.success(CallerIdResponse(cached.map { it.toCallerIdResult() }))
            }
            Log.d("RealArqamRepository", "searchSender: '$normalized' cache EXPIRED (1 hour).")
            cacheDao.deleteByQuery(normalized)
        } else {
            Log.d("RealArqamRepository", "searchSender: '$normalized' not in 1-hour cache.")
        }
        Log.d("RealArqamRepository", "searchSender: Fetching '$normalized' from remote V10 API (fun: 1)...")
        val result = remoteDataSource.searchWithV10Api(normalized, "1")
        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response != null && response.results.isNotEmpty()) {
                val now = System.currentTimeMillis()
                val entities = response.results.map { it.toCacheEntity(normalized, now) }
                cacheDao.insertAll(entities)
                Log.d("RealArqamRepository", "searchSender: Saved ${entities.size} results to 1-hour cache.")
            }
        }
        return result
    }
}
