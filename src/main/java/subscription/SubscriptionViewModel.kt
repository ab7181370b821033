/*
 * Turns the billing manager's product and readiness flows into one screen state and starts a
 * purchase for the chosen product. The init block logs a screen view, then collects both flows in
 * viewModelScope, copying the state on each emission. A true readiness value ends a purchase that
 * was started earlier.
 */
package subscription

import analytics.AnalyticsManager
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    val subscriptionManager: SubscriptionManager,
    analyticsManager: AnalyticsManager // ← Inject AnalyticsManager
) : ViewModel() {

    val _uiState = MutableStateFlow(SubscriptionUiState())
    val uiState: StateFlow<SubscriptionUiState> = _uiState.asStateFlow()

    init {
        analyticsManager.logEvent("view_subscription_screen", null) // ← Log when user sees paywall
        // Each emitted map ends loading, and an id absent from the map leaves that product null.
        subscriptionManager.productDetails
            .onEach { products ->
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        yearlyProduct = products[BillingConstants.SUB_YEARLY],
                        monthlyProduct = products[BillingConstants.SUB_MONTHLY],
                        selectedProductId = if (state.selectedProductId.isBlank() && products.isNotEmpty()) {
                            // Yearly becomes the default only when nothing is chosen yet and the
                            // map is non-empty; an empty map leaves the id blank.
                            BillingConstants.SUB_YEARLY
                        } else {
                            state.selectedProductId
                        }
                    )
                }
            }
            .launchIn(viewModelScope)

        // Observe ready state and mark the purchase as finished
        subscriptionManager.ready
            .onEach { isReady ->
                if (isReady) {
                    // Only a true value changes state; false leaves both flags as they were.
                    _uiState.update { state -> state.copy(isPurchasing = false, purchaseSuccess = true) }
                }
            }
            .launchIn(viewModelScope)
    }

    fun selectProduct(productId: String) {
        _uiState.update { it.copy(selectedProductId = productId) }
    }

    /** Starts the store's purchase flow for the selected product. */
    fun purchase(activity: Activity) {
        val state = _uiState.value
        // Any selected id other than the monthly one, including a blank id, resolves to the yearly
        // product.
        val product = if (state.selectedProductId == BillingConstants.SUB_MONTHLY) state.monthlyProduct else state.yearlyProduct
        // A null product, such as before products load, sets an error and launches nothing.
        if (product == null) {
            _uiState.update { it.copy(error = "No subscription products found to launch.") }
            return
        }
        // Clears any earlier error before handing off to the store flow.
        _uiState.update { it.copy(isPurchasing = true, error = null) }
        subscriptionManager.launchPurchaseFlow(activity, product)
    }
}
