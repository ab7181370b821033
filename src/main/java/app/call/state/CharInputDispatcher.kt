package app.call.state

/**
 * Gửi một phím DTMF (ký tự) tới CallStateManager.
 */
class CharInputDispatcher(
    private val viewModel: CallViewModel,
    private val key: Char
) {
    suspend operator fun invoke() {
        // The key is sent as given, with no check that it is a valid DTMF character.
        viewModel.callStateManager.dispatch(app.background.SendDtmfAction(key))
    }
}
