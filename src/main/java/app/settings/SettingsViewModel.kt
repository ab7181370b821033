/*
 * Hilt-injected view model that exposes the settings ui state and starts loading it as soon as it
 * is created. Other classes reach directly into its public subscription manager, review prompter
 * and mutable state.
 */
package app.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionManager
import app.core.ReviewPrompter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val context: Context,
    val subscriptionManager: SubscriptionManager,
    val inAppReviewManager: ReviewPrompter,
) : ViewModel() {

    /**
     * Public so that SettingsLoader can write it and PurchaseAction can read it, while the screen
     * sees only the read-only uiState.
     */
    val _uiState = MutableStateFlow(
        SettingsUiState(
        )
    )

    val uiState = _uiState.asStateFlow()

    init {
        // Load the initial settings asynchronously using the SettingsLoader
        viewModelScope.launch {
            SettingsLoader(this@SettingsViewModel, 0).load()
        }
    }
}
