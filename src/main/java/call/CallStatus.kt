package call

/**
 * Stage of the current call as the in-call screen shows it. LOADING is a ringing call whose
 * caller ID is being looked up; hold is a flag of the state, not a stage.
 */
enum class CallStatus {
    IDLE,
    LOADING,
    RINGING,
    DIALING,
    ACTIVE,
    DISCONNECTED
}
