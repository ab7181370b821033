package com.raltelix.android.features.call_ui

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.background.CallStateManager
import app.background.CallUiState
import app.call.state.CallLifecycleJob
import app.call.state.CallViewModel
import app.consent.SingletonComponentImpl
import call.CallStatus
import callerid.ui.CallScreen
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/** The in-call screen; it closes itself when the call has ended. */
class CallActivity : ComponentActivity() {

    val TAG = "CallActivity"

    val viewModel: CallViewModel by viewModels {
        viewModelFactory {
            initializer {
                val component = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
                CallViewModel(component.callStateManager.get() as CallStateManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { CallScreen(viewModel) } }
        lifecycleScope.launch { CallLifecycleJob(this@CallActivity, 1)() }
    }

    /** Closes the screen when the call is DISCONNECTED or IDLE. */
    fun onCallState(state: CallUiState) {
        // A collector that starts while already idle finishes at once.
        if (state.status == CallStatus.DISCONNECTED || state.status == CallStatus.IDLE) {
            Log.d(TAG, "Call ended. Finishing CallActivity.")
            finishAndRemoveTask()
        }
    }
}
