package app.callerid2

/** What the phone-state overlay shows: the number, the caller's names and the call's status. */
data class OverlayUiState(
    val number: String = "",
    val names: List<String> = emptyList(),
    val callStatus: String = "RINGING"
)
