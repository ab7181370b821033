/*
 * Builds the Compose UI of an in-call screen. CallScreen collects the view model's CallUiState and
 * runs a duration counter that ticks only while the status is ACTIVE. It also holds the open flags
 * for the keypad, audio-route and names sheets, and hands all of this to CallScreenContent under a
 * right-to-left layout direction. The other composables are building blocks: control rows made of
 * BigRoundButton and SmallControl, a header card and bottom sheets. None of them changes call
 * state itself; each user action leaves through a callback lambda it was given.
 */
package callerid.ui

import android.telecom.CallAudioState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddIcCall
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhoneInTalk
import androidx.compose.material.icons.filled.SwapCalls
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import call.CallStatus
import app.background.CallUiState
import app.calllog.CallScreenContent
import app.call.state.CallViewModel
import com.raltelix.android.core.models.CallerIdResult
import kotlinx.coroutines.delay

/**
 * Top, middle and bottom stops, in that order, of the vertical background gradient built in
 * CallScreen.
 */
val GradientStartColor: Color = Color(0xFFF8FAFC)
val GradientMidColor: Color = Color(0xFFF3F4F6)
val GradientEndColor: Color = Color(0xFFE5E7EB)

/**
 * Container colour of every keypad key in KeypadSheetContent; DarkIconColor paints the key digits
 * and the sheet title.
 */
val PromptColor: Color = Color(0xFFF5F7F6)

val DarkIconColor: Color = Color(0xFF0C1211)

/**
 * AcceptColor backs the accept button and is HeaderCard's default accent; EndCallColor backs both
 * the reject and the end-call buttons.
 */
val AcceptColor: Color = Color(0xFF22C55E)
val EndCallColor: Color = Color(0xFFE11D48)

/**
 * SmallControl backgrounds for isActive false and true; an active control also switches its icon
 * tint to the theme's primary colour.
 */
val InactiveControlColor: Color = Color(0xFFF1F5F9)
val ActiveControlColor: Color = Color(0xFFDCFCE7)

val ZeroValue: Int = 0

/**
 * In-call panel with two rows of three SmallControls spread edge to edge by SpaceBetween, and the
 * end-call button centred below them. Only mute, audio route and hold show an active state, read
 * from uiState. Swap is disabled unless uiState.canSwap is true, while keypad and add-call are
 * always enabled and never highlighted. Buttons only invoke callbacks, so the highlighted state
 * changes only when the caller recomposes with a new uiState.
 */
@Composable
fun ActiveControls(
    uiState: CallUiState,
    onEndCall: () -> Unit,
    onMute: () -> Unit,
    onAudioRoute: () -> Unit,
    onKeypad: () -> Unit,
    onHold: () -> Unit,
    onAddCall: () -> Unit,
    onSwap: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            SmallControl(
                icon = Icons.Filled.MicOff,
                label = "كتم",
                onClick = onMute,
                isActive = uiState.isMuted,
            )
            SmallControl(
                icon = Icons.Filled.Dialpad,
                label = "لوحة",
                onClick = onKeypad,
            )
            // audioRoute holds a CallAudioState route value
            SmallControl(
                icon = when (uiState.currentAudioRoute) {
                    // Bluetooth and speaker get their own icon; any other route, such as earpiece
                    // or wired headset, falls to the handset icon, and the control is highlighted
                    // for exactly those two routes.
                    CallAudioState.ROUTE_BLUETOOTH -> Icons.Filled.Bluetooth
                    CallAudioState.ROUTE_SPEAKER -> Icons.Filled.VolumeUp
                    else -> Icons.Filled.PhoneInTalk
                },
                label =
                    when (uiState.currentAudioRoute) {
                        // The label uses the same cases as the icon, so a new route must be added
                        // to both `when` blocks for them to stay in step.
                        CallAudioState.ROUTE_BLUETOOTH -> "بلوتوث"
                        CallAudioState.ROUTE_SPEAKER -> "مكبّر"
                        else -> "هاتف"
                    },
                onClick = onAudioRoute,
                isActive = uiState.currentAudioRoute == CallAudioState.ROUTE_SPEAKER ||
                    uiState.currentAudioRoute == CallAudioState.ROUTE_BLUETOOTH,
            )
        }
        Spacer(
            modifier =
                Modifier
                    .height(16.dp),
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            SmallControl(
                icon = Icons.Filled.Pause,
                label = "انتظار",
                onClick = onHold,
                isActive = uiState.isOnHold,
            )
            SmallControl(
                icon = Icons.Filled.AddIcCall,
                label = "إضافة",
                onClick = onAddCall,
            )
            // When canSwap is false, the label colour changes and the icon drops to half alpha
            // while the circle background stays; see SmallControl.
            SmallControl(
                icon = Icons.Filled.SwapCalls,
                label = "تبديل",
                onClick = onSwap,
                enabled = uiState.canSwap,
            )
        }
        Spacer(
            modifier =
                Modifier
                    .height(22.dp),
        )
        BigRoundButton(
            icon = Icons.Filled.CallEnd,
            background = EndCallColor,
            label = "إنهاء",
            onClick = onEndCall,
        )
    }
}

/**
 * Bottom sheet with one row per entry of routes, in list order; an empty list gives an empty
 * sheet. Visibility belongs to the caller, since onDismiss is wired only to the sheet's dismiss
 * request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioRouteSheet(
    currentRoute: Int,
    routes: List<Int>,
    onDismiss: () -> Unit,
    onRouteSelected: (Int) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    ) {
        LazyColumn {
            // RouteItemLambda(...) returns a function of the LazyItemScope and row index, which is
            // called at once. Every row receives the full routes list and currentRoute, and the
            // index is the only argument that differs between rows.
            items(routes.size) { index ->
                RouteItemLambda(
                    routeCodes = routes,
                    selectedRoute = currentRoute,
                    onRouteSelected = onRouteSelected,
                )(this, index)
            }
        }
    }
}

/**
 * Circular icon button with a caption under it. The icon is drawn white at 40% of size; for the
 * default 76 dp that is 30.4 dp. The caption doubles as contentDescription, so accessibility
 * services read the same text that is shown. The clip comes before background in the modifier
 * chain; reversing them would paint a square fill behind the circle.
 */
@Composable
fun BigRoundButton(
    icon: ImageVector,
    background: Color,
    label: String,
    onClick: () -> Unit,
    size: Dp = 76.dp,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        IconButton(
            onClick = onClick,
            modifier =
                Modifier
                    .size(
                        size,
                    )
                    .clip(CircleShape)
                    .background(background),
        ) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                tint = Color.White,
                modifier = Modifier.size(size * 0.4f),
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = label,
            color = Color(0xFF111827),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
fun CallScreen(viewModel: CallViewModel) {
    // collectAsState without an initial value needs callStateFlow to be a StateFlow; its current
    // value seeds the first frame, and each emission recomposes readers of state.value.
    val state: State<CallUiState> = viewModel.callStateFlow.collectAsState()
    // The counter is remembered without a key, so a state change (for example ACTIVE to hold and
    // back) keeps its value and the shown duration resumes.
    val elapsedSeconds: MutableState<Long> =
        remember {
            mutableStateOf(0L)
        }
    // The ticking effect below is keyed on the call's status.
    val callStatus = state.value.status
    // Each status change cancels and restarts this effect. Leaving ACTIVE cancels the loop at its
    // delay, any other status returns at once, and re-entering ACTIVE starts a fresh loop whose
    // first increment comes one second later. For example, 65 ticks, then a hold, then 10 more
    // ticks shows 75.
    LaunchedEffect(callStatus) {
        if (callStatus == CallStatus.ACTIVE) {
            while (true) {
                delay(1000)
                elapsedSeconds.value = elapsedSeconds.value + 1
            }
        }
    }
    // These sheet flags are remembered without a key, so they survive call-state changes, as the
    // duration counter does.
    val showKeypad: MutableState<Boolean> = remember { mutableStateOf(false) }
    val showAudioRoutes: MutableState<Boolean> = remember { mutableStateOf(false) }
    val showNamesSheet: MutableState<Boolean> = remember { mutableStateOf(false) }
    // An infinite endY stretches the gradient to the bottom of whatever area it is drawn in, so no
    // measured height is needed.
    val bg: Brush =
        Brush.verticalGradient(
            colors = listOf(GradientStartColor, GradientMidColor, GradientEndColor),
            startY = 0f,
            endY = Float.POSITIVE_INFINITY,
        )
    // Everything inside is laid out right-to-left, so Row order and Start alignment mirror. In
    // RingingControls the first child, reject, lands at the right edge, and Alignment.Start in
    // NamesSheetContent means the right side.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // CallScreenContent(...) returns a composable function that is invoked immediately.
        // Passing the MutableState holders rather than their values lets the content write the
        // counter and sheet flags as well as read them.
        CallScreenContent(
            brush = bg,
            viewModel = viewModel,
            state = state,
            elapsedSeconds = elapsedSeconds,
            showKeypad = showKeypad,
            showNames = showNamesSheet,
            showAudioRoutes = showAudioRoutes,
        )()
    }
}

/**
 * Full-width card with 18 dp corners. Its container is the surface colour tinted for 4 dp
 * elevation, matched by a 4 dp shadow. The body comes from HeaderCardContent, whose returned
 * function is called with the card's ColumnScope via (this). When durationSeconds is omitted, 0 is
 * passed on as elapsedSeconds.
 */
@Composable
fun HeaderCard(
    title: String,
    subtitle: String,
    callState: CallStatus,
    accentColor: Color = AcceptColor,
    isWaiting: Boolean,
    durationSeconds: Long = 0L,
) {
    val scheme = MaterialTheme.colorScheme
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors =
            CardDefaults.cardColors(
                containerColor =
                    scheme.surfaceColorAtElevation(
                        4.dp
                    ),
                contentColor = MaterialTheme.colorScheme.onSurface,
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        HeaderCardContent(
            displayName = title,
            subtitle = subtitle,
            isWaiting = isWaiting,
            callState = callState,
            elapsedSeconds = durationSeconds,
        )(this)
    }
}

/**
 * Uses the same top-rounded 24 dp shape as AudioRouteSheet. onDismiss reaches both the sheet's
 * dismiss request and the close button in KeypadSheetContent, so every way of closing goes through
 * one callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeypadSheet(
    onDismiss: () -> Unit,
    onKeyPress: (String) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    ) {
        KeypadSheetContent(onDismiss = onDismiss, onKeyPress = onKeyPress)
    }
}

/**
 * Shows each candidate's name with a person icon, in list order, under a bold title, with dividers
 * only between entries. An empty list renders just the title and the spacers.
 */
@Composable
fun NamesSheetContent(candidates: List<CallerIdResult>) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "الأسماء المحتملة",
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(
            modifier =
                Modifier
                    .height(8.dp),
        )
        for ((index, candidate) in candidates.withIndex()) {
            ListItem(
                headlineContent = {
                    Text(candidate.name)
                },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.Person,
                        contentDescription = null,
                    )
                },
            )
            // lastIndex is size minus one, so with three candidates dividers follow indices 0 and
            // 1 only; for an empty list it is -1 and the loop never runs.
            if (index != candidates.lastIndex) {
                Divider()
            }
        }
        Spacer(
            modifier =
                Modifier
                    .height(10.dp),
        )
    }
}

/**
 * Reject comes first and accept second, pushed to opposite edges by SpaceBetween; under
 * CallScreen's right-to-left direction, reject sits on the right.
 */
@Composable
fun RingingControls(
    onAccept: () -> Unit,
    onReject: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BigRoundButton(
            icon = Icons.Filled.CallEnd,
            background = EndCallColor,
            label = "رفض",
            onClick = onReject,
        )
        BigRoundButton(
            icon = Icons.Filled.Call,
            background = AcceptColor,
            label = "رد",
            onClick = onAccept,
        )
    }
}

/**
 * Fixed 64 dp circular button with a caption. isActive picks the background and icon tint, while
 * enabled controls clicks and the caption colour. A disabled icon uses its tint at half alpha. For
 * example, swap with canSwap false keeps the inactive background, shows its icon at 0.5 alpha with
 * the disabled caption colour, and ignores taps.
 */
@Composable
fun SmallControl(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    isActive: Boolean = false,
    enabled: Boolean = true,
) {
    val background = if (isActive) ActiveControlColor else InactiveControlColor
    val tint = if (isActive) MaterialTheme.colorScheme.primary else Color(0xFF0E1514)
    val textColor = Color(if (enabled) 0xFF111827 else 0xFF9CA3AF)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        IconButton(
            onClick = onClick,
            modifier =
                Modifier
                    .size(
                        64.dp,
                    )
                    .clip(CircleShape)
                    .background(background),
            enabled = enabled,
            colors =
                IconButtonDefaults.iconButtonColors(
                    contentColor = tint,
                    disabledContentColor = tint.copy(alpha = 0.5f),
                ),
        ) {
            Icon(
                imageVector = icon,
                contentDescription = label,
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = label,
            color = textColor,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Holds only the text; it repeats the string used as NamesSheetContent's title, so changing one
 * does not change the other.
 */
@Composable
fun NamesButtonLabel() {
    Text("الأسماء المحتملة")
}

/** The keypad sheet's body: a 4 by 3 grid of DTMF keys and a close button. */
@Composable
fun KeypadSheetContent(
    onDismiss: () -> Unit,
    onKeyPress: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "لوحة المفاتيح",
            color = DarkIconColor,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Four rows of three keys each, ordered as on a telephone keypad.
        val rows = listOf(
            listOf('1', '2', '3'),
            listOf('4', '5', '6'),
            listOf('7', '8', '9'),
            listOf('*', '0', '#')
        )
        rows.forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives each of the three keys an equal share of the width left after
                // the two 10 dp gaps. A press sends the key's character as a one-character string,
                // so '#' becomes "#".
                row.forEach { digit ->
                    Button(
                        onClick = { onKeyPress(digit.toString()) },
                        modifier = Modifier
                            .weight(1f)
                            .height(54.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = PromptColor,
                            contentColor = DarkIconColor
                        ),
                    ) { Text(digit.toString()) }
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // Calls the same onDismiss that KeypadSheet gives to the sheet's dismiss request.
        TextButton(onClick = onDismiss) { Text("إغلاق") }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
