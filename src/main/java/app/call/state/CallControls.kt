package app.call.state

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.background.CallUiState
import call.CallStatus
import callerid.ui.ActiveControls
import callerid.ui.DetailsActionFunction
import callerid.ui.RingingControls

/**
 * Call controls for the current stage: answer and reject while the call rings (LOADING: its caller is
 * still being looked up), the full set while it is dialing or active, and a 1 dp spacer otherwise.
 */
@Composable
fun CallControls(
    stage: CallStatus,
    callViewModel: CallViewModel,
    callState: State<CallUiState>,
    showAudioRoutes: MutableState<Boolean>,
    showKeypad: MutableState<Boolean>,
) {
    when (stage) {
        CallStatus.LOADING, CallStatus.RINGING -> RingingControls(
            onAccept = remember(callViewModel) { DetailsActionFunction(0, callViewModel) },
            onReject = remember(callViewModel) { DetailsActionFunction(1, callViewModel) },
        )
        CallStatus.DIALING, CallStatus.ACTIVE -> ActiveControls(
            uiState = callState.value,
            onEndCall = remember(callViewModel) { DetailsActionFunction(2, callViewModel) },
            onMute = remember(callViewModel) { DetailsActionFunction(3, callViewModel) },
            onAudioRoute = { showAudioRoutes.value = true },
            onKeypad = { showKeypad.value = true },
            onHold = remember(callViewModel) { DetailsActionFunction(4, callViewModel) },
            onAddCall = remember(callViewModel) { DetailsActionFunction(5, callViewModel) },
            onSwap = remember(callViewModel) { DetailsActionFunction(6, callViewModel) },
        )
        else -> Spacer(Modifier.height(1.dp))
    }
}
