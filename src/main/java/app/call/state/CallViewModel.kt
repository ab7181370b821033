package app.call.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.background.CallStateManager
import app.background.CallUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies CallStateManager.
 */
@HiltViewModel
class CallViewModel @Inject constructor(
    val callStateManager: CallStateManager
): ViewModel() {

    // Trạng thái cuộc gọi lấy trực tiếp từ CallStateManager.
    val callStateFlow: StateFlow<CallUiState> = callStateManager.callState

    /** Keypad key: its first character goes out as a DTMF tone. */
    fun playDtmf(key: String): Job? =
        key.firstOrNull()?.let { viewModelScope.launch { CharInputDispatcher(this@CallViewModel, it)() } }

    fun setAudioRoute(route: Int): Job = viewModelScope.launch { CallValueDispatcher(route, this@CallViewModel)() }
}
