/*
 * An immutable snapshot of the call log screen, replaced whole through copy.
 */
package app.calllog

import calllog.CallLogEntry

data class CallLogUiState(
    val callLogEntries: List<CallLogEntry>,
    val isLoading: Boolean,
    val requiresPermission: Boolean,
    val error: String?
)
