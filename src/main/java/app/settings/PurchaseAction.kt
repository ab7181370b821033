/*
 * A click handler chosen by kind. With kind 0 it asks the view model's review prompter to show a
 * review. Any other value starts a subscription purchase using product details from the current ui
 * state.
 */
package app.settings

import android.app.Activity
import android.util.Log

class PurchaseAction(
    private val viewModel: SettingsViewModel,
    private val activity: Activity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Launch in-app review prompt
                viewModel.inAppReviewManager.launchReview(activity)
            }
            else -> {
                // Purchase option: launch subscription billing flow
                val uiState = viewModel._uiState.value
                val productDetailsMap = uiState.subscriptionProducts

                // Find yearly product first, then monthly
                val yearlyProduct = productDetailsMap["arqam_premium_yearly"]
                val monthlyProduct = productDetailsMap["arqam_premium_monthly"]

                // The yearly product wins when its key is present. With only the monthly key in
                // the map, the monthly product is bought. With neither key, an error is logged and
                // no purchase starts.
                val productToPurchase = yearlyProduct ?: monthlyProduct

                if (productToPurchase != null) {
                    viewModel.subscriptionManager.launchPurchaseFlow(activity, productToPurchase)
                } else {
                    Log.e("SettingsViewModel", "No subscription products found to launch.")
                }
            }
        }
    }
}
