/*
 * Shows a caller-id card that slides and fades in while isSheetVisibleState is true, and a modal
 * bottom sheet with details and search actions while isSheetOpenState is true. Both flags are
 * MutableState objects owned by the caller. The same isSheetOpenState object goes to the card, the
 * sheet's dismiss handler and the sheet content, so a write from any of them shows or hides the
 * sheet on the next recomposition. onPrimaryAction and onSecondaryAction reach the sheet as its
 * search-by-name and search-by-number callbacks.
 */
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

/**
 * Emits the card and the sheet as siblings with no wrapping layout, so they take whatever layout
 * the caller places this in.
 */
@Composable
@ExperimentalMaterial3Api
fun CallerIdResultContent(
    sheetState: SheetState,
    isSheetVisibleState: MutableState<Boolean>,
    imageUrl: String?,
    hasDistinctName: Boolean,
    name: String,
    hasNumber: Boolean,
    number: String,
    type: String?,
    isSheetOpenState: MutableState<Boolean>,
    context: Context,
    clipboard: ClipboardManager,
    isSearchAvailable: Boolean,
    scope: CoroutineScope,
    onPrimaryAction: (String) -> Unit,
    onSecondaryAction: (String) -> Unit,
) {
    // The card starts a quarter of its own height below its final place (a 400 px card starts 100
    // px lower) and fades in, both over 420 ms. No exit transition is given, so the
    // AnimatedVisibility default applies when the flag turns false.
    AnimatedVisibility(
        visible = isSheetVisibleState.value,
        enter =
            slideInVertically(
                initialOffsetY = { it / 4 },
                animationSpec = tween(420),
            ) + fadeIn(animationSpec = tween(420)),
    ) {
        // The card gets isSheetOpenState itself rather than its value, so it can change the shared
        // flag directly.
        ReusableCallerIdCard(
            imageUrl = imageUrl,
            hasDistinctName = hasDistinctName,
            name = name,
            hasNumber = hasNumber,
            number = number,
            type = type,
            isSheetOpenState = isSheetOpenState,
        )
    }

    // Bottom Sheet for detailed information
    if (isSheetOpenState.value) {
        // A swipe-down or a scrim tap clears the flag, which drops the sheet from composition. The
        // scrim is at 28% alpha, which dims the content behind it only lightly.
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
            // The sheet gets the same sheetState and open flag, so its own content can close it.
            CallerIdResultSheet(
                hasDistinctName = hasDistinctName,
                displayName = name,
                phoneNumber = number,
                hasNumber = hasNumber,
                context = context,
                clipboardManager = clipboard,
                isSearchAvailable = isSearchAvailable,
                scope = scope,
                sheetState = sheetState,
                onSearchByName = onPrimaryAction,
                onSearchByNumber = onSecondaryAction,
                showSheet = isSheetOpenState,
            )
        }
    }
}
