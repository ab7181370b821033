package app.welbedor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltelix.android.features.sms_summary.WelbeDorActivity
import kotlinx.coroutines.flow.collectLatest

class WelbeDorObserver(private val activity: WelbeDorActivity) {

    /**
     * يبدأ مراقبة أحداث الـ ViewModel.
     */
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectEvents()
        }
    }

    private suspend fun collectEvents() {
        // كل حدث من الـ ViewModel يعني الخروج من الشاشة
        activity.viewModel.events.collectLatest {
            activity.finish()
        }
    }
}
