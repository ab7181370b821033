package app.call.state

import android.util.Log

import app.background.CallUiState

import app.settings.SettingsUiState
import app.settings.SettingsViewModel

import app.search.ui.SearchViewModel

import com.raltelix.android.features.call_ui.CallActivity

import kotlinx.coroutines.flow.FlowCollector

import lc.t_2
import lc.u

import m1.c0
import m1.m0_2

import nc.c_2

// Bộ thu flow dùng chung; `kind` chọn cách xử lý giá trị nhận được cho `owner`.
class CallStateCollector(
    private val owner: Any,
    private val kind: Int
): FlowCollector<Any?> {

    /**
     * Each kind casts owner and action to fixed types; a mismatched pair fails with
     * ClassCastException on the first emit.
     */
    override suspend fun emit(action: Any?) { 
        when (kind) {
            // Đóng CallActivity khi cuộc gọi đã kết thúc hoặc đang rảnh.
            0 -> { 
                val ca = owner as CallActivity
                val state = (action as CallUiState).state
                // Both DISCONNECTED and IDLE close the screen, so a collector that starts while
                // already idle finishes at once.
                if (state == app.background.CallState.DISCONNECTED || state == app.background.CallState.IDLE) {
                    Log.d(ca.TAG, "Call ended. Finishing CallActivity.")
                    // Both branches call finishAndRemoveTask, so picture-in-picture mode gives no
                    // different outcome.
                    if (ca.isInPictureInPictureMode) ca.finishAndRemoveTask() else ca.finishAndRemoveTask()
                }
            }
            // Đọc lại dữ liệu khi trạng thái hiện tại chưa phải m0_2.
            1 -> {
                val h = owner as c0
                // Reload is called with true only while the current value is not m0_2; an m0_2
                // state is left untouched.
                if (h.h.p() !is m0_2) c0.e(h, true)
            }
            // Chuyển giá trị sang kênh; null được thay bằng c_2.b.
            2 -> {
                val vm = owner as u
                // A null action never reaches the channel; c_2.b goes in its place.
                val newVal = action ?: c_2.b
                (vm as t_2).z.p(newVal)
            }
            // Cập nhật trạng thái cài đặt.
            3 -> { 
                val vm = owner as SettingsViewModel
                val settingsUiState = action as SettingsUiState
                
                vm.stateFlow.j(settingsUiState)
            }
            // Cập nhật trạng thái tìm kiếm từ bộ ba cờ rồi làm mới danh sách hiển thị.
            else -> { 
                val vm = owner as SearchViewModel
                // First flag sets isRefreshing, second is inverted into isLocked, third sets
                // arePermissionsGranted.
                val sigs = action as Triple<Boolean, Boolean, Boolean> 
                val uiStateFlowHığlı = vm.uiState
                var isWriteSuccess = false
                // Retries until compareAndSet wins, so a concurrent writer's change is never
                // overwritten with a stale copy.
                while(!isWriteSuccess) {
                    val currentState = uiStateFlowHığlı.value
                    val processedState = currentState.copy(
                        isRefreshing = sigs.first,
                        isLocked = !sigs.second,
                        arePermissionsGranted = sigs.third,
                    ) 
                    isWriteSuccess = uiStateFlowHığlı.compareAndSet(currentState, processedState)
                }
                // Reads value again after the write, so rewardAdTier may already include a later
                // update.
                vm.updateDisplayList(uiStateFlowHığlı.value.rewardAdTier)
            }
        }
    }
}
