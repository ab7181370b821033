/*
 * Renders one of two Compose UIs, chosen by kind: the constructor that ran fills the untyped
 * fields, and invoke() casts them back to their real types. Kind 0 shows a modal bottom sheet for
 * one call log entry and hands its body to CallLogSheet. Kind 1 draws the in-call screen: a header
 * card built from the first caller ID result, a names button, controls that crossfade on call
 * status, and up to three overlay sheets. Each overlay sheet (names, keypad, audio routes) is
 * composed only while its MutableState flag is true, and it closes by writing false back to that
 * flag. Fields hold different things for each kind, so every cast in invoke() must match the
 * assignment in the matching constructor.
 */
package app.calllog

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import app.call.state.CallControls
import app.background.CallUiState
import app.call.state.CallViewModel
import calllog.CallLogEntry
import callerid.ui.AudioRouteSheet
import callerid.ui.HeaderCard
import callerid.ui.KeypadSheet
import callerid.ui.NamesButtonLabel
import callerid.ui.NamesSheetContent
import com.raltelix.android.core.models.CallerIdResult
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the call screen and call log item sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CallScreenContent {
    /**
     * Set to 0 by the call log constructor and to 1 by the in-call constructor; invoke() treats
     * any value other than 0 as the in-call layout.
     */
    val kind: Int
    /**
     * Holds a SheetState for kind 0 and the background Brush for kind 1.
     */
    val sheetState: Any?
    val showSheet: MutableState<*>
    /**
     * The fields from here down change meaning by kind: owner is the CallLogEntry or the
     * CallViewModel; callback is onAction or the UI State; context is the Context or showNames;
     * clipboard is the ClipboardManager or showAudioRoutes; scope is the CoroutineScope or
     * showKeypad.
     */
    val owner: Any?
    val callback: Any?
    val context: Any?
    val clipboard: Any?
    val scope: Any?

    // Bottom sheet of a call log item.
    constructor(
        context: Context,
        sheetState: SheetState,
        showSheet: MutableState<Boolean>,
        clipboard: ClipboardManager,
        scope: CoroutineScope,
        onAction: (Any?) -> Unit,
        entry: CallLogEntry
    ) {
        // The fields are typed Any? so that both constructors can store unrelated types in the
        // same slots.
        kind = 0
        this.sheetState = sheetState
        this.showSheet = showSheet
        this.owner = entry
        this.callback = onAction
        this.context = context
        this.clipboard = clipboard
        this.scope = scope
    }

    // Body of the in-call screen.
    constructor(
        brush: Brush,
        viewModel: CallViewModel,
        state: State<CallUiState>,
        elapsedSeconds: MutableState<Long>,
        showNames: MutableState<Boolean>,
        showAudioRoutes: MutableState<Boolean>,
        showKeypad: MutableState<Boolean>
    ) {
        kind = 1
        sheetState = brush
        owner = viewModel
        callback = state
        // The elapsed-seconds counter is stored in showSheet, and invoke() reads it back through
        // Number.toLong().
        showSheet = elapsedSeconds
        context = showNames
        clipboard = showAudioRoutes
        scope = showKeypad
    }

    /**
     * The casts are unchecked because generic types are erased, so a MutableState holding the
     * wrong value type fails only when that value is read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val sheetState = sheetState as SheetState
                val showSheet = showSheet as MutableState<Boolean>
                // Dismissing the sheet writes false into showSheet, which is the same flag object
                // passed on to CallLogSheet.
                ModalBottomSheet(
                    onDismissRequest = { showSheet.value = false },
                    sheetState = sheetState,
                    shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
                    containerColor = MaterialTheme.colorScheme.surface
                ) {
                    // Builds CallLogSheet from the stored fields and invokes it at once with the
                    // sheet's column scope; showSheet is re-cast to MutableState<Boolean?>, but it
                    // is still the same object.
                    CallLogSheet(
                        context as Context,
                        sheetState,
                        showSheet as MutableState<Boolean?>,
                        clipboard as ClipboardManager,
                        scope as CoroutineScope,
                        callback as (Any?) -> Unit,
                        owner as CallLogEntry
                    )(this)
                }
            }
            else -> {
                val brush = sheetState as Brush
                val viewModel = owner as CallViewModel
                val state = callback as State<CallUiState>
                val showNames = context as MutableState<Boolean>
                val showAudioRoutes = clipboard as MutableState<Boolean>
                val showKeypad = scope as MutableState<Boolean>
                // The Box stacks the column and any open sheets, and its padding keeps the content
                // clear of the system bars and the on-screen keyboard.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(brush)
                        .systemBarsPadding()
                        .navigationBarsPadding()
                        .imePadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp, vertical = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Only the first caller ID result feeds the header. With no results and a
                        // number of 5551234, the title is 5551234; with neither, the title is a
                        // fixed fallback label and the subtitle is an empty string.
                        val result = state.value.callerIdResults.firstOrNull()
                        val name = result?.name
                            ?: state.value.number
                            ?: "مكالمة"
                        val number = state.value.number ?: ""
                        // durationSeconds comes from the elapsed-seconds counter that is stored in
                        // the showSheet field.
                        HeaderCard(
                            title = name,
                            subtitle = number,
                            callState = state.value.status,
                            isWaiting = state.value.isOnHold,
                            durationSeconds = (showSheet.value as Number).toLong()
                        )
                        Spacer(Modifier.height(10.dp))
                        // Only lets the names sheet open when there is more than one caller ID name.
                        val multi = state.value.callerIdResults.size > 1
                        FilledTonalButton(
                            onClick = { if (multi) showNames.value = true },
                            modifier = Modifier.fillMaxWidth().height(44.dp),
                            enabled = multi,
                            shape = RoundedCornerShape(12.dp)
                        ) { NamesButtonLabel() }
                        // This weighted spacer takes all leftover height, which pushes the
                        // controls to the bottom of the column.
                        Spacer(Modifier.weight(1f))
                        // When the call status changes, the controls fade over 250 ms.
                        // CallControls receives the showAudioRoutes and showKeypad flags along
                        // with the view model and the state.
                        Crossfade(
                            targetState = state.value.status,
                            animationSpec = tween(250),
                            label = "controls"
                        ) { callState ->
                            CallControls(callState, viewModel, state, showAudioRoutes, showKeypad)
                        }
                        Spacer(Modifier.height(12.dp))
                    }
                    // These sheets come after the Column inside the Box, so they are drawn above
                    // it.
                    if (showNames.value) {
                        ModalBottomSheet(
                            onDismissRequest = { showNames.value = false },
                            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                        ) { NamesSheetContent(state.value.callerIdResults) }
                    }
                    if (showKeypad.value) {
                        // The first lambda closes the keypad; the second forwards each pressed key
                        // to viewModel.playDtmf.
                        KeypadSheet(
                            { showKeypad.value = false },
                            { key -> viewModel.playDtmf(key) }
                        )
                    }
                    if (showAudioRoutes.value) {
                        AudioRouteSheet(
                            state.value.currentAudioRoute,
                            state.value.availableAudioRoutes,
                            { showAudioRoutes.value = false },
                            { route ->
                                viewModel.setAudioRoute(route)
                                // Choosing a route applies it first and then closes the sheet, so
                                // one tap does both.
                                showAudioRoutes.value = false
                            }
                        )
                    }
                }
            }
        }
    }
}
