package app.background

import android.content.Context
import call.CallStatus
import com.raltelix.android.core.models.CallerIdResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * App-wide holder of the current call's state, and the channel by which the screen and the
 * notification buttons hand actions to the in-call service, which collects [actions].
 */
class CallStateManager(private val context: Context) {

    private val _callState = MutableStateFlow(CallState())
    val callState: StateFlow<CallUiState> = _callState.asStateFlow()

    private val _actions = MutableSharedFlow<CallAction>(extraBufferCapacity = 16)
    val actions: SharedFlow<CallAction> = _actions.asSharedFlow()

    /** Hands an action to the in-call service; with no service collecting it is dropped. */
    suspend fun dispatch(action: CallAction) {
        _actions.emit(action)
    }

    fun setState(status: CallStatus, number: String?) {
        _callState.update { it.copy(status = status, number = number) }
    }

    fun setResults(results: List<CallerIdResult>) {
        _callState.update { it.copy(callerIdResults = results) }
    }

    fun setError(message: String?) {
        _callState.update { it.copy(error = message) }
    }

    fun update(transform: (CallState) -> CallState) {
        _callState.update(transform)
    }
}
