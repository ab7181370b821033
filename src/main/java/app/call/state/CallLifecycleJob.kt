package app.call.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.raltelix.android.features.call_ui.CallActivity

/**
 * Khối coroutine của CallActivity: kind 0 thu trạng thái cuộc gọi,
 * kind khác chạy lại việc thu đó theo vòng đời của activity.
 */
class CallLifecycleJob(
    private val activity: CallActivity,
    private val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val callStateFlow = activity.viewModel.callStateFlow
                // Suspends for as long as the flow is collected; nothing after this line runs
                // while it collects.
                callStateFlow.collect { activity.onCallState(it) }
            }
            else -> {
                // With CREATED as the target state the block runs until the activity is
                // destroyed.
                activity.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.CREATED) {
                    // Runs kind 0, so the collection is tied to the activity lifecycle.
                    CallLifecycleJob(activity, 0).invoke()
                }
            }
        }
    }
}
