package subscription

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    subscriptionManager: SubscriptionManager,
    analyticsManager: AnalyticsManager // ← Inject AnalyticsManager
) : ViewModel() {

    val _uiState = MutableStateFlow(SubscriptionUiState())

    init {
        analyticsManager.logEvent("view_subscription_screen", null) // ← Log when user sees paywall
        subscriptionManager.productDetails
            .onEach { products ->
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        yearlyProduct = products[BillingConstants.SUB_YEARLY],
                        monthlyProduct = products[BillingConstants.SUB_MONTHLY],
                        selectedProductId = if (state.selectedProductId.isBlank() && products.isNotEmpty()) {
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
                    _uiState.update { state -> state.copy(isPurchasing = false, purchaseSuccess = true) }
                }
            }
            .launchIn(viewModelScope)
    }
}
