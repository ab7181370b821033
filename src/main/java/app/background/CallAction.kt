package app.background

/** An action the in-call UI, or a notification button, asks of the current call. */
abstract class CallAction

/** Puts the active call on hold, or takes a held call off hold. */
object HoldAction : CallAction()

/** Mutes the microphone, or unmutes it. */
object ToggleMuteAction : CallAction()

/** Swaps the calls of a conference. */
object SwapConferenceAction : CallAction()
