package com.raltelix.android.features.sms_summary

import analytics.AnalyticsManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ads.InterstitialManager
import app.billing.SubscriptionManager
import app.callerid.ArqamRepository
import app.consent.SingletonComponentImpl
import app.welbedor.SubscriptionActionRunner
import app.welbedor.WelbeDorObserver
import app.welbedor.WelbeDorScreen
import app.welbedor.WelbeDorViewModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/** The SMS sender summary opened from the SMS notification; dismiss leaves through the exit ad. */
class WelbeDorActivity : ComponentActivity() {

    val viewModel: WelbeDorViewModel by viewModels {
        viewModelFactory {
            initializer {
                val component = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
                WelbeDorViewModel(
                    createSavedStateHandle(),
                    component.interstitialAdManager.get() as InterstitialManager,
                    component.analyticsManager.get() as AnalyticsManager,
                    component.subscriptionManager.get() as SubscriptionManager,
                    component.searchRepository.get() as ArqamRepository
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val state by viewModel.uiState.collectAsState()
            MaterialTheme { WelbeDorScreen(state, onDismiss = ::onDismissClick) }
        }
        lifecycleScope.launch { WelbeDorObserver(this@WelbeDorActivity).observe() }
    }

    fun onDismissClick() {
        lifecycleScope.launch { SubscriptionActionRunner.showInterstitial(viewModel, this@WelbeDorActivity) }
    }
}
