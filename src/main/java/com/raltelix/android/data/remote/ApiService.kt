package com.raltelix.android.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The caller-ID server's API, relative to the API_BASE_URL setting. */
interface ApiService {
    @POST("searchV10")
    suspend fun searchV10(@Body request: V10SearchRequest): Response<V10SearchResponse>
}
