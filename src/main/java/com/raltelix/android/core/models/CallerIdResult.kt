package com.raltelix.android.core.models

/**
 * One caller-ID match. Built by the remote source (number, name, displayName, photo,
 * classification, time), by the sample repository (id, name, number, reportCount, category)
 * and read by the search screen (reports, aiAutoAdded).
 */
data class CallerIdResult(
    val number: String = "",
    val name: String = "",
    val displayName: String? = null,
    val photo: String? = null,
    val classification: String? = null,
    val time: String? = null,
    val id: String? = null,
    val reportCount: Int = 0,
    val category: String? = null,
    val aiAutoAdded: Boolean = false
) {
    val reports: Int get() = reportCount

    /** Classification from the server, else the sample category. */
    val type: String? get() = classification ?: category

    val imageUrl: String? get() = photo
}
