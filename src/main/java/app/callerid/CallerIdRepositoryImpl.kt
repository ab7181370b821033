package app.callerid

import android.util.Log
import calllog.CallLogEntry
import callerid.AppRepository
import com.raltelix.android.core.models.CallerIdResponse
import com.raltelix.android.data.remote.RemoteDataSource
import db.CacheDao
import db.LocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import mapping.toCacheEntry
import mapping.toCallerIdResult

class CallerIdRepositoryImpl(
    private val localDataSource: LocalDataSource,
    private val remoteDataSource: RemoteDataSource,
    private val cacheDao: CacheDao
) : AppRepository {

    override suspend fun lookupCaller(number: String): Result<CallerIdResponse> = searchSender(number)

    override suspend fun blockCaller(number: String): Result<CallerIdResponse> = searchNumber(number)

    /**
     * 1. Check cache for sender/number.
     * 2. If found and timestamp is valid (1 hour), return cached data wrapped in CallerIdResponse.
     * 3. If not found, or expired:
     * a. Fetch from remote (V10 API).
     * b. If successful, save results to cache with a new timestamp.
     * c. Return remote results.
     */
    override suspend fun searchSender(sender: String): Result<CallerIdResponse> =
        withContext(Dispatchers.IO) {
            // Root locale keeps the lowercasing independent of the device language, so the same
            // input always maps to the same cache key.
            val normalized = sender.trim().lowercase(java.util.Locale.ROOT)
            // Blank input returns an empty success without touching the cache or the network.
            if (normalized.isBlank()) {
                return@withContext Result.success(CallerIdResponse(emptyList()))
            }
            // 1 * 60 * 60 * 1000 = 3,600,000 ms; an entry written at or before this instant counts
            // as expired.
            val oneHourAgo = System.currentTimeMillis() - (1 * 60 * 60 * 1000) // 1 hour in ms

            // 1. Check cache
            val cachedResults = cacheDao.findByKey(normalized)

            // 2. Check validity (if any entry exists, check the first one's timestamp)
            if (cachedResults.isNotEmpty() && cachedResults.first().timestamp > oneHourAgo) {
                // 3. Return cached and valid result
                Log.d("ArqamRepositoryImpl", "searchSender: '$normalized' found in cache. VALID (1 hour).")
                // Only the first entry's timestamp is checked; this is enough because every entry
                // saved for a key shares one timestamp.
                return@withContext Result.success(CallerIdResponse(cachedResults.map { it.toCallerIdResult() }))
            } else {
                // Expired rows are deleted before the remote call, so a failed fetch leaves this
                // key with no cache at all.
                if (cachedResults.isNotEmpty()) {
                    Log.d("ArqamRepositoryImpl", "searchSender: '$normalized' cache EXPIRED (1 hour).")
                    // Clean up expired entries
                    cacheDao.deleteByKey(normalized)
                } else {
                    Log.d("ArqamRepositoryImpl", "searchSender: '$normalized' not in 1-hour cache.")
                }
            }

            // 4. Fetch from remote
            Log.d("ArqamRepositoryImpl", "searchSender: Fetching '$normalized' from remote V10 API (fun: 1)...")
            // The same cache table and key space are shared with searchNumber, so an entry written
            // here is also read there, using the five-minute window.
            val remoteResult = remoteDataSource.searchWithV10Api(normalized, "1")

            // 5. Save valid results to cache and return
            val response = remoteResult.getOrNull()
            // Failures and empty result lists are never cached, so the next call retries the
            // remote.
            if (response != null && response.results.isNotEmpty()) {
                // One timestamp for the whole batch keeps the first-entry validity check correct.
                val timestamp = System.currentTimeMillis()
                val cacheEntries = response.results.map { it ->
                    it.toCacheEntry(normalized, timestamp)
                }
                cacheDao.saveAll(cacheEntries)
                Log.d("ArqamRepositoryImpl", "searchSender: Saved ${cacheEntries.size} results to 1-hour cache.")
            }

            // The remote Result is returned as-is, including failures, rather than being rebuilt
            // from the cache entries.
            remoteResult // Return the original remote result
        }

    /**
     * Identical logic, but uses "fun: 11" and 5 min cache.
     */
    override suspend fun searchNumber(number: String): Result<CallerIdResponse> =
        withContext(Dispatchers.IO) {
            val normalized = number.trim().lowercase(java.util.Locale.ROOT)
            if (normalized.isBlank()) {
                return@withContext Result.success(CallerIdResponse(emptyList()))
            }
            // 5 * 60 * 1000 = 300,000 ms. Apart from this window and the "11" argument, the flow
            // matches searchSender.
            val fiveMinutesAgo = System.currentTimeMillis() - (5 * 60 * 1000) // 5 minutes in ms

            // 1. Check cache
            val cachedResults = cacheDao.findByKey(normalized)

            // 2. Check validity
            if (cachedResults.isNotEmpty() && cachedResults.first().timestamp > fiveMinutesAgo) {
                // 3. Return cached and valid result
                Log.d("ArqamRepositoryImpl", "searchNumber: '$normalized' found in cache. VALID (5 min).")
                return@withContext Result.success(CallerIdResponse(cachedResults.map { it.toCallerIdResult() }))
            } else {
                if (cachedResults.isNotEmpty()) {
                    Log.d("ArqamRepositoryImpl", "searchNumber: '$normalized' cache EXPIRED (5 min).")
                    // Clean up expired entries
                    cacheDao.deleteByKey(normalized)
                } else {
                    Log.d("ArqamRepositoryImpl", "searchNumber: '$normalized' not in 5-min cache.")
                }
            }

            // 4. Fetch from remote
            Log.d("ArqamRepositoryImpl", "searchNumber: Fetching '$normalized' from remote V10 API (fun: 11)...")
            // Entries stored here under the same key are also served to searchSender, which
            // accepts them for up to an hour.
            val remoteResult = remoteDataSource.searchWithV10Api(normalized, "11")

            // 5. Save valid results to cache and return
            val response = remoteResult.getOrNull()
            if (response != null && response.results.isNotEmpty()) {
                val timestamp = System.currentTimeMillis()
                val cacheEntries = response.results.map { it ->
                    it.toCacheEntry(normalized, timestamp)
                }
                cacheDao.saveAll(cacheEntries)
                Log.d("ArqamRepositoryImpl", "searchNumber: Saved ${cacheEntries.size} results to 5-min cache.")
            }

            remoteResult // Return the original remote result
        }

    override suspend fun reportSpam(number: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Always succeeds without any I/O.
            Result.success(Unit)
        }

    /**
     * Emits the phone's call log once and then completes.
     */
    override fun observeHistory(): Flow<Result<List<CallLogEntry>>> {
        return flow {
            emit(localDataSource.load())
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadCallHistory(number: String): Result<List<CallLogEntry>> =
        localDataSource.search(number)
}
