package callerid.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

// Hides the sheet, marks it closed, then passes the value on.
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetHideCoroutine(
    sheetState: SheetState,
    onResult: (String) -> Unit,
    value: String,
    showSheet: MutableState<Boolean>,
) {
    // hide() suspends until the animation ends. If the coroutine is cancelled here, the flag and
    // the callback below never run.
    sheetState.hide()
    // The flag is cleared only after the sheet is hidden, so the sheet is not removed from
    // composition in the middle of the animation.
    showSheet.value = false
    onResult(value)
}
