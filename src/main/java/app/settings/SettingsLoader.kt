/*
 * Runs one of two loading jobs on the view model's subscription manager, picked by kind.
 */
package app.settings

import kotlinx.coroutines.flow.combine

class SettingsLoader(private val viewModel: SettingsViewModel, private val kind: Int) {

    suspend fun load() {
        when (kind) {
            // Combining ready with product details keeps collecting, so this call suspends until
            // its coroutine is cancelled. Each emission replaces the whole ui state, which resets
            // error to null.
            0 -> {
                val manager = viewModel.subscriptionManager
                // Rebuild the ui state whenever either source changes
                combine(
                    manager.ready,
                    manager.productDetails
                ) { isReady, productDetails ->
                    SettingsUiState(isSubscribed = isReady, subscriptionProducts = productDetails)
                }.collect { state ->
                    viewModel._uiState.value = state
                }
            }
            else -> {
                viewModel.subscriptionManager.loadPurchases()
            }
        }
    }
}
