package app.call.state

/**
 * Gửi hành động chọn đường âm thanh, kèm giá trị Int, tới CallStateManager.
 */
class CallValueDispatcher(
    private val route: Int,
    private val viewModel: CallViewModel
) {
    suspend operator fun invoke() {
        // The route is passed on unchecked; its range is left to SetAudioRouteAction.
        viewModel.callStateManager.dispatch(app.background.SetAudioRouteAction(route))
    }
}
