package providers

import java.net.URI
import network.NetworkModule

/**
 * Holds the network module and its settings. A setting is read from the Java system property of
 * that name, then the environment variable, then the given default.
 */
object NetworkModuleHolder {
    @JvmField
    val INSTANCE: NetworkModule = NetworkModule

    /** The API base URL, always ending in one slash. */
    @JvmField
    val baseUrl: Lazy<String> = lazy {
        val url = getSetting("API_BASE_URL", "https://app-host.example/")
        if (!url.endsWith("/")) url + "/" else url
    }

    /** An address the API host resolves to instead of DNS; empty when unset. */
    @JvmField
    val hostIp: Lazy<String> = lazy { getSetting("API_HOST_IP", "") }

    /** The API host; the default host when the base URL can't be parsed. */
    @JvmField
    val host: Lazy<String?> = lazy {
        runCatching { URI(baseUrl.value).host }.getOrElse { "app-host.example" }
    }

    @JvmStatic
    fun getSetting(key: String, default: String): String =
        System.getProperty(key) ?: System.getenv(key) ?: default
}
