package app.call.state

/**
 * Gửi một hành động không tham số, chọn theo `kind`, tới CallStateManager.
 */
class CallActionDispatcher(
    private val kind: Int,
    private val viewModel: CallViewModel
) {
    suspend operator fun invoke() {
        // Any kind above 4, or below 0, falls through to SwapConferenceAction (the swap button).
        val actionToDispatch = when (kind) {
            0 -> app.background.DialAction.INSTANCE
            1 -> app.background.AnswerAction.INSTANCE
            2 -> app.background.DisconnectAction.INSTANCE
            3 -> app.background.HoldAction
            4 -> app.background.ToggleMuteAction
            else -> app.background.SwapConferenceAction
        }

        // Suspends until dispatch returns.
        viewModel.callStateManager.dispatch(actionToDispatch)
    }
}
