package mapping

import com.raltelix.android.core.models.CallerIdResult
import com.raltelix.android.data.local.model.CachedSearchResult

/** A result as a search_cache row for [query], saved at [timestamp]. */
fun CallerIdResult.toCacheEntry(query: String, timestamp: Long): CachedSearchResult =
    CachedSearchResult(0, query, name, number, type, reportCount, timestamp)

fun CachedSearchResult.toCallerIdResult(): CallerIdResult =
    CallerIdResult(
        number = number,
        name = name,
        displayName = number,
        classification = type,
        reportCount = score ?: 0
    )
