/*
 * Settings screen state: subscription flag, error text and product details by key.
 */
package app.settings

import com.android.billingclient.api.ProductDetails

data class SettingsUiState(
    val isSubscribed: Boolean = false,
    val error: String? = null,
    val subscriptionProducts: Map<String, ProductDetails> = emptyMap()
)
