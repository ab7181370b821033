/*
 * One record of a V10 search response, read by Moshi, with all fields nullable.
 */
package com.raltelix.android.data.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class V10Record(
    @Json(name = "number") val number: String? = "",
    @Json(name = "name")   val name: String? = "",
    @Json(name = "status") val status: String? = null
)
