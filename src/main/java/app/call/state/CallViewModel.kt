package app.call.state

import androidx.lifecycle.ViewModel

import app.background.CallStateManager
import app.background.CallUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import mc.t0

/**
 * Hilt supplies CallStateManager.
 */
@HiltViewModel
class CallViewModel @Inject constructor(
    val callStateManager: CallStateManager
): ViewModel() {

    // Trạng thái cuộc gọi lấy trực tiếp từ CallStateManager.
    val callStateFlow: t0<CallUiState> = callStateManager.callState
}
