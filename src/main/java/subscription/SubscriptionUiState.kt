/*
 * Holds the paywall screen's state: loading and purchase flags, the monthly and yearly store
 * products, the chosen product id and messages.
 */
package subscription

import com.android.billingclient.api.ProductDetails

data class SubscriptionUiState(
    val isLoading: Boolean = true,
    val isPurchasing: Boolean = false,
    val monthlyProduct: ProductDetails? = null,
    val yearlyProduct: ProductDetails? = null,
    val selectedProductId: String = "",
    val error: String? = null,
    val restoreMessage: String? = null,
    val purchaseSuccess: Boolean = false
)
