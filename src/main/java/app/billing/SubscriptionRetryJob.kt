package app.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * Follow-up work of the billing connection: kind 1 reconnects after a disconnect, kind 2 loads
 * products and purchases once set up, kind 3 reconnects after a retryable setup error (codes 2, 12).
 */
class SubscriptionRetryJob(
    private val manager: SubscriptionManager,
    private val completion: Continuation<*>?,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            2 -> {
                manager.queryProducts()
                manager.loadPurchases()
            }
            else -> {
                delay(RETRY_DELAY_MS)
                manager.startConnection()
            }
        }
    }

    companion object {
        const val RETRY_DELAY_MS = 2_000L
    }
}
