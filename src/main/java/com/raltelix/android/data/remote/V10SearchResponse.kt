/*
 * Moshi model of a V10 search reply with nullable fields. RemoteDataSource accepts it only when
 * result is 1, and it applies is_spam to every record.
 */
package com.raltelix.android.data.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class V10SearchResponse(
    @Json(name = "result")    val result: Int? = 0,
    @Json(name = "records")   val records: List<V10Record>? = emptyList(),
    @Json(name = "is_spam")   val isSpam: Boolean? = false,
    @Json(name = "op")        val op: String? = null,
    @Json(name = "parm")      val parm: String? = null,
    @Json(name = "is_number") val isNumber: Boolean? = false
)
