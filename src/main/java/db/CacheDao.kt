package db

import com.raltelix.android.data.local.model.CachedSearchResult

/** Queries of table search_cache; implemented by [SuspendingRepository]. */
interface CacheDao {
    suspend fun findByKey(key: String): List<CachedSearchResult>

    suspend fun deleteByKey(key: String)

    suspend fun saveAll(entries: List<CachedSearchResult>)
}
