package callerid.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
@ExperimentalMaterial3Api
fun CallerIdResultContent(
    sheetState: SheetState,
    isSheetVisibleState: MutableState<Boolean>,
    displayName: String?,
    isSpam: Boolean,
    phoneNumber: String,
    showDetails: Boolean,
    location: String,
    carrier: String?,
    isSheetOpenState: MutableState<Boolean>,
    context: Context,
    clipboard: ClipboardManager,
    isFavorite: Boolean,
    scope: CoroutineScope,
    onCopy: (String) -> Unit,
    onDismiss: (String) -> Unit,
) {
    // The card slides up from a quarter of its own height while fading in, both over 420 ms. For a
    // card 400 px high, it starts 100 px below its final place.
    AnimatedVisibility(
        visible = isSheetVisibleState.value,
        enter =
            slideInVertically(
                initialOffsetY = { it / 4 },
                animationSpec = tween(420),
            ) + fadeIn(animationSpec = tween(420)),
    ) {
        ReusableCallerIdCard(
            displayName = displayName,
            isSpam = isSpam,
            phoneNumber = phoneNumber,
            showDetails = showDetails,
            location = location,
            carrier = carrier,
            isSheetOpenState = isSheetOpenState,
        )
    }

    // Bottom Sheet for detailed information
    if (isSheetOpenState.value) {
        ModalBottomSheet(
            onDismissRequest = { isSheetOpenState.value = false },
            sheetState = sheetState,
            shape =
                RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                ),
            containerColor = MaterialTheme.colorScheme.surface,
            scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.28f),
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            CallerIdResultSheet(
                isNameSelected = isSpam,
                displayName = phoneNumber,
                phoneNumber = location,
                hasName = showDetails,
                context = context,
                clipboardManager = clipboard,
                isSearchAvailable = isFavorite,
                scope = scope,
                sheetState = sheetState,
                onSearchByName = onCopy,
                onSearchByNumber = onDismiss,
                showSheet = isSheetOpenState,
            )
        }
    }
}
