/*
 * Body of a V10 search request, whose properties Moshi writes under the JSON keys parm, scc and
 * fun.
 */
package com.raltelix.android.data.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class V10SearchRequest(
    @Json(name = "parm") val query: String,
    @Json(name = "scc")  val countryCode: String,
    @Json(name = "fun")  val function: String
)
