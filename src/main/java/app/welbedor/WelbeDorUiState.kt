package app.welbedor

// UI state for WelbeDor screen

data class WelbeDorUiState(
    val senderName: String = "",
    val senderId: String = "",
    val alternativeNames: List<String> = emptyList(),
    val isDismissing: Boolean = false
)
