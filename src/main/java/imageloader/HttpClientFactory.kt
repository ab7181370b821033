/*
 * Builds a fresh OkHttpClient with default settings on every invoke.
 */
package imageloader

import okhttp3.OkHttpClient

object HttpClientFactory : () -> OkHttpClient {

    override fun invoke(): OkHttpClient = OkHttpClient()
}
