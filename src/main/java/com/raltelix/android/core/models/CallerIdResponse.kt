package com.raltelix.android.core.models

/**
 * A caller-ID lookup's matches; [source] names the table they came from when the server says so.
 */
data class CallerIdResponse(
    val results: List<CallerIdResult>,
    val source: String? = null
)
