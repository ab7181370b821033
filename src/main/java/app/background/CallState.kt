/*
 * Holds an immutable snapshot of one call: status, number, caller ID results, error, mute and hold
 * flags, swap and merge abilities, and audio routing; every default describes an idle call on the
 * earpiece route with no data.
 */
package app.background

import android.telecom.CallAudioState
import call.CallStatus
import com.raltelix.android.core.models.CallerIdResult

data class CallState(
    val status: CallStatus = CallStatus.IDLE,
    val number: String? = null,
    val callerIdResults: List<CallerIdResult> = emptyList(),
    val error: String? = null,
    val isMuted: Boolean = false,
    val isOnHold: Boolean = false,
    val canSwap: Boolean = false,
    val canMerge: Boolean = false,
    val currentAudioRoute: Int = CallAudioState.ROUTE_EARPIECE,
    val availableAudioRoutes: List<Int> = emptyList(),
    val callInitiatedFromApp: Boolean = false,
    val isAdShown: Boolean = false
)
