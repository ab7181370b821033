package app.background

/** The in-call screen's state is the [CallState] data class. */
typealias CallUiState = CallState
