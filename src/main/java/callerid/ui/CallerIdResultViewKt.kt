/*
 * Prepares a caller ID result for display. It reads the result's fields defensively, normalizes
 * the name and number, derives display flags, and hands everything to CallerIdResultContent inside
 * a forced right-to-left layout. Two remembered boolean states, a full-height bottom sheet state,
 * the clipboard, the context and a coroutine scope are created here and passed down. Any later
 * change to them happens in the receiving content. ActionChip is a small colored chip wrapper
 * alongside it.
 */
package callerid.ui

import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.raltelix.android.core.models.CallerIdResult
import app.calllog.normalizeDigits as normalizePhoneNumber

/**
 * The icon has a null contentDescription, so accessibility services announce only the label text.
 */
@Composable
fun ActionChip(label: String, icon: ImageVector, containerColor: Color, labelColor: Color, onClick: () -> Unit) {
    AssistChip(
        onClick = onClick,
        label = { Text(label) },
        leadingIcon = { Icon(icon, contentDescription = null) },
        colors = AssistChipDefaults.assistChipColors(
            containerColor = containerColor,
            labelColor = labelColor
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallerIdResultView(
    result: CallerIdResult,
    searchQuery: String,
    onPrimaryAction: (String) -> Unit,
    onSecondaryAction: (String) -> Unit
) {
    // Starts false, and LaunchedEffect(Unit) flips it to true once after the view first enters
    // composition. The first frame therefore always sees false.
    val isVisible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        isVisible.value = true
    }
    // With skipPartiallyExpanded set to true, the sheet has no half-expanded resting position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isSheetVisible = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()

    // Each property read is wrapped so that an exception thrown by a getter becomes null and then
    // a fallback. Name and number fall back to empty strings, type falls back to a fixed Arabic
    // label, and the image URL may stay null.
    val safeName = runCatching { result.name }.getOrNull() ?: ""
    val safeNumber = runCatching { result.number }.getOrNull() ?: ""
    val safeType = runCatching { result.type }.getOrNull() ?: "غير مصنف"
    val safeImageUrl = runCatching { result.imageUrl }.getOrNull()

    // Collapse runs of whitespace and non-breaking spaces into a single space
    val normalizedName = remember(safeName) {
        safeName.replace(Regex("[\\u00A0\\s]+"), " ").trim()
    }

    val normalizedNumber = remember(safeNumber) {
        normalizePhoneNumber(safeNumber)
    }

    // False when the name is blank or equal to the normalized number, for example when a contact's
    // name field just holds the same digits as its number.
    val hasDistinctName = normalizedName.isNotBlank() && normalizedName != normalizedNumber

    val hasNumber = normalizedNumber.isNotBlank()

    // Recomputed only when searchQuery changes. A blank query short-circuits to false before
    // normalization, and otherwise the normalized query needs at least three characters.
    val showLookupButton = remember(searchQuery) {
        searchQuery.isNotBlank() && normalizePhoneNumber(searchQuery).length >= 3
    }

    // Forces right-to-left layout for all the content, whatever the device locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        CallerIdResultContent(
            sheetState = sheetState,
            isSheetVisibleState = isVisible,
            imageUrl = safeImageUrl,
            hasDistinctName = hasDistinctName,
            name = normalizedName,
            hasNumber = hasNumber,
            number = normalizedNumber,
            type = safeType,
            isSheetOpenState = isSheetVisible,
            context = context,
            clipboard = clipboardManager,
            isSearchAvailable = showLookupButton,
            scope = coroutineScope,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction
        )
    }
}
