/*
 * Immutable recap screen state, replaced through copy on every update.
 */
package recap

import calllog.CallLogEntry

data class RecapUiState(
    val isLoading: Boolean,
    val isSubscribed: Boolean,
    val unknownCallsToday: List<CallLogEntry>
)
