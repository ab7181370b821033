package com.raltelix.android.data.local.model

/**
 * One cached caller-ID match in table search_cache; every row saved for one query shares one
 * timestamp.
 */
data class CachedSearchResult(
    val id: Int,
    val query: String,
    val name: String,
    val number: String,
    val type: String?,
    val score: Int?,
    val timestamp: Long
)
