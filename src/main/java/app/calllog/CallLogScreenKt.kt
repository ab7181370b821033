/*
 * Builds a Compose call-log screen. CallLogScreen collects the view model's uiState and asks for
 * READ_CALL_LOG through a launcher. It then shows one of a loading, permission, error, empty or
 * grouped-list view. GroupedCallList buckets entries by calendar day and hands each row to
 * AdAwareLazyItemContent, passing index and flag holders that are shared across groups. Each
 * CallLogItem holds its own bottom-sheet visibility state; its trailing button shows
 * CallSheetContent in a right-to-left layout, and that sheet's searches come back through
 * onAction. normalizeDigits reduces phone text to ASCII digits with an optional leading plus.
 */
@file:JvmName("CallLogScreenKt")

package app.calllog

import android.Manifest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallMade
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallMissed
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.AppNavigator
import app.ui.theme.CallMadeColor
import calllog.CallLogEntry
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shared button for ActionGrid. Every caller passes Modifier.weight(1f), so the buttons in a row
 * split its width evenly, and the 48dp height is added on top of that modifier. contentColor is
 * read from the current theme at call time unless a caller overrides it.
 */
@Composable
fun ActionButton(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant
) {
    // The disabled colors reuse the same container and content colors at half alpha, so a disabled
    // button keeps its colors and only fades.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = contentColor,
            disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
            disabledContentColor = contentColor.copy(alpha = 0.5f)
        )
    ) {
        Icon(icon, contentDescription = null, tint = contentColor, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        // maxLines = 1 keeps every button one line tall when a label is too long for its weighted
        // share of the row.
        Text(label, color = contentColor, maxLines = 1)
    }
}

/**
 * Lays out the sheet's actions as rows of weighted buttons, then a dismiss button. canSearchByName
 * can disable only the name search; every other callback fires whenever its button is tapped.
 */
@Composable
fun ActionGrid(
    canSearchByName: Boolean,
    onSearchByNumber: () -> Unit,
    onSearchByName: () -> Unit,
    onCall: () -> Unit,
    onMessage: () -> Unit,
    onWhatsApp: () -> Unit,
    onCopy: () -> Unit,
    onShare: () -> Unit,
    onAddContact: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp, bottom = 10.dp)
    ) {
        Text(
            "\u062e\u064a\u0627\u0631\u0627\u062a \u0627\u0644\u0631\u0642\u0645",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The two searches sit together in the first row, so they share the row's width half
            // and half.
            ActionButton(
                "\u0628\u062d\u062b \u0628\u0627\u0644\u0631\u0642\u0645",
                Icons.Filled.Search,
                onSearchByNumber,
                Modifier.weight(1f)
            )
            ActionButton(
                "\u0628\u062d\u062b \u0628\u0627\u0644\u0627\u0633\u0645",
                Icons.Filled.Search,
                onSearchByName,
                Modifier.weight(1f),
                enabled = canSearchByName
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ActionButton("\u0627\u062a\u0635\u0627\u0644", Icons.Filled.Call, onCall, Modifier.weight(1f))
            ActionButton("\u0631\u0633\u0627\u0644\u0629", Icons.Filled.Send, onMessage, Modifier.weight(1f))
        }
        Spacer(Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Only this button overrides contentColor. Its icon and label use that color instead
            // of the theme's onSurfaceVariant.
            ActionButton(
                "\u0648\u0627\u062a\u0633\u0627\u0628",
                Icons.Filled.Chat,
                onWhatsApp,
                Modifier.weight(1f),
                contentColor = Color(0xFF128C7E)
            )
            ActionButton("\u0646\u0633\u062e", Icons.Filled.ContentCopy, onCopy, Modifier.weight(1f))
            ActionButton("\u0645\u0634\u0627\u0631\u0643\u0629", Icons.Filled.Share, onShare, Modifier.weight(1f))
        }
        Spacer(Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // It is the only button in its row, so its weight takes the full width and it is wider
            // than the rest.
            ActionButton(
                "\u0625\u0636\u0627\u0641\u0629 \u062c\u0647\u0629 \u0627\u062a\u0635\u0627\u0644",
                Icons.Filled.PersonAdd,
                onAddContact,
                Modifier.weight(1f)
            )
        }
        Spacer(Modifier.height(6.dp))
        // Arrangement.End follows layout direction. Under the Rtl provider that CallLogItem wraps
        // around the sheet, the dismiss button therefore sits at the left edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = onDismiss, modifier = Modifier.padding(end = 12.dp)) {
                Text("إغلاق")
            }
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Keeps only digits, mapping Arabic-Indic and Persian digits to ASCII by their offset from each
 * block's zero, and drops every other character. Example: "+٩٦٦ 50-1" becomes "+966501". Input
 * with no digits or plus gives "", and empty input is returned as it is.
 */
fun normalizeDigits(s: String): String {
    if (s.isEmpty()) return s
    val sb = StringBuilder()
    for (ch in s) {
        val code = ch.code
        when (code) {
            in 0x30..0x39 -> sb.append(ch) // ASCII digits
            // '+' keep ONLY if first
            0x2B -> if (sb.isEmpty()) sb.append(ch)
            // Arabic-Indic ٠١٢٣٤٥٦٧٨٩
            in 0x0660..0x0669 -> sb.append(('0'.code + (code - 0x0660)).toChar())
            // Persian ۰۱۲۳۴۵۶۷۸۹
            in 0x06F0..0x06F9 -> sb.append(('0'.code + (code - 0x06F0)).toChar())
            else -> { /* ignore invisible/spaces/dashes/etc */ }
        }
    }
    return sb.toString()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallLogItem(
    entry: CallLogEntry,
    onItemClick: (CallLogEntry) -> Unit,
    onAction: (CallLogEntry) -> Unit
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current

    // Any call type other than these three falls back to the Info icon in gray.
    val (icon, iconColor) = when (entry.type) {
        android.provider.CallLog.Calls.INCOMING_TYPE -> Icons.AutoMirrored.Filled.CallReceived to MaterialTheme.colorScheme.primary
        android.provider.CallLog.Calls.OUTGOING_TYPE -> Icons.AutoMirrored.Filled.CallMade to CallMadeColor
        android.provider.CallLog.Calls.MISSED_TYPE -> Icons.Filled.CallMissed to MaterialTheme.colorScheme.error
        else -> Icons.Filled.Info to Color.Gray
    }

    // skipPartiallyExpanded makes the sheet open straight to full height. The sheet state, the
    // visibility flag and the scope are remembered per row, so each row has its own sheet that
    // survives recomposition but resets if the row leaves composition.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The MutableState object is kept beside the delegated showSheet because CallSheetContent
    // needs the state object itself to close the sheet; the delegate only reads and writes the
    // value.
    val showSheetState = remember { mutableStateOf(false) }
    var showSheet by showSheetState
    val scope = rememberCoroutineScope()

    ListItem(
        headlineContent = { ItemPrimaryText(entry) },
        supportingContent = { ItemSecondaryText(entry) },
        leadingContent = {
            Surface(
                modifier = Modifier.size(38.dp),
                shape = CircleShape,
                tonalElevation = 1.dp,
                shadowElevation = 0.dp,
                border = BorderStroke(1.dp, iconColor.copy(alpha = 0.35f)),
                color = MaterialTheme.colorScheme.surface
            ) {
                Box(contentAlignment = androidx.compose.ui.Alignment.Center) {
                    Icon(icon, contentDescription = "نوع المكالمة", tint = iconColor)
                }
            }
        },
        trailingContent = {
            val actionIcon =
                if (!entry.name.isNullOrEmpty()) Icons.Filled.Info else Icons.AutoMirrored.Filled.CallMade

            IconButton(onClick = { showSheet = true }) {
                Icon(actionIcon, contentDescription = "خيارات المكالمة")
            }
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(entry) }
            .padding(horizontal = 4.dp)
    )

    // The sheet exists in composition only while the flag is true. Once the flag is set to false,
    // for example through setStateValue, the sheet is removed on the next recomposition.
    if (showSheet) {
        // Forces right-to-left layout for the whole sheet, whatever the device locale is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            CallSheetContent(
                context = context,
                sheetState = sheetState,
                showSheet = showSheetState,
                clipboard = clipboard,
                scope = scope,
                onAction = onAction,
                entry = entry
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallLogScreen(
    viewModel: CallLogViewModel = viewModel(),
    navigator: AppNavigator,
    onAction: (CallLogEntry) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    // The result goes to the view model, which decides whether requiresPermission changes; this
    // screen does not read the result itself.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onPermissionResult(granted)
    }

    // Runs again each time requiresPermission flips: while true it asks for READ_CALL_LOG, and
    // once false it loads the log, so a granted result both leaves the permission view and
    // triggers loading.
    LaunchedEffect(uiState.requiresPermission) {
        if (uiState.requiresPermission) {
            permissionLauncher.launch(Manifest.permission.READ_CALL_LOG)
        } else {
            viewModel.loadCallLog()
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        CenterAlignedTopAppBar(title = { Text("سجل المكالمات") })

        // The order of checks matters. Loading wins even while requiresPermission is true. An
        // error shows only when there are no entries, so a failed reload that still has entries
        // keeps showing the old list.
        when {
            uiState.isLoading -> LoadingIndicator()
            uiState.requiresPermission -> PermissionRequiredView(permissionLauncher)
            uiState.error != null && uiState.callLogEntries.isEmpty() -> ErrorView(uiState.error!!)
            uiState.callLogEntries.isEmpty() -> EmptyView()
            else -> GroupedCallList(
                calls = uiState.callLogEntries,
                onItemClick = { entry -> navigator.openNumber(entry.number) },
                onAction = onAction
            )
        }
    }
}

/**
 * Shown only when the user has granted permission, loading has finished and there are no entries
 * and no error.
 */
@Composable
fun EmptyView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("\u0644\u0627 \u064a\u0648\u062c\u062f \u0633\u062c\u0644 \u0645\u0643\u0627\u0644\u0645\u0627\u062a \u0644\u0644\u0639\u0631\u0636.")
    }
}

@Composable
fun ErrorView(message: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The message is shown after a fixed prefix in the theme's error color.
        Text("\u062e\u0637\u0623: " + message, color = MaterialTheme.colorScheme.error)
    }
}

/**
 * groupBy keeps keys in the order they are first seen, so groups follow the order of calls and are
 * never sorted. Entries from the same day and month in different years share one label and one
 * group.
 */
@Composable
fun GroupedCallList(
    calls: List<CallLogEntry>,
    onItemClick: (CallLogEntry) -> Unit,
    onAction: (CallLogEntry) -> Unit
) {
    // Groups entries under "today", "yesterday" or a short date label
    val grouped = calls.groupBy { entry ->
        val date = entry.date
        // now, today and yesterday are rebuilt for every entry. today is just a clone of now, kept
        // separate so that adding a day to yesterday does not change it.
        val now = Calendar.getInstance()
        val today = now.clone() as Calendar
        val yesterday = now.clone() as Calendar
        // Calendar.add rolls over month and year boundaries. On 1 January, yesterday becomes 31
        // December of the prior year, which is why YEAR is compared as well as DAY_OF_YEAR.
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        val cal = Calendar.getInstance()
        cal.timeInMillis = date
        if (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
        ) {
            "\u0627\u0644\u064a\u0648\u0645"
        } else if (cal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
            cal.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)
        ) {
            "\u0623\u0645\u0633"
        } else {
            // A new SimpleDateFormat is built for each older entry. The label uses the default
            // locale and carries no year.
            SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date(date))
        }
    }.toList()

    // Both flags are created anew on each composition of this function and are shared by every
    // group's rowContent. State set while handling one group is therefore still visible in the
    // next.
    val previousAdShown = Ref.BooleanRef()
    val adShown = Ref.BooleanRef()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 96.dp)
    ) {
        // Each group adds a header item followed by its entries; no keys are given, so item
        // identity follows position in the list.
        // Position of each group's first row in the whole list, so banners go before row 6 and
        // then every 9 rows.
        var firstRow = 0
        grouped.forEach { (label, entries) ->
            item {
                Text(
                    label,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // Each group gets its own IntRef, starting at the overall index of its first call row,
            // and header items are not counted. Example: groups of 3 and 5 entries start at 0 and
            // 3, and firstRow ends at 8.
            val itemIndex = Ref.IntRef().apply { element = firstRow }
            firstRow += entries.size
            // Built once per group while the LazyColumn content is declared. It gets the group's
            // entries, the total count of calls and the shared holders.
            val rowContent = AdAwareLazyItemContent(entries, calls.size, itemIndex, previousAdShown, adShown, onItemClick, onAction)
            // this is the LazyItemScope, passed as the receiver together with the index within the
            // group.
            items(entries.size) { index -> rowContent.invoke(this, index) }
        }
    }
}

@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The button starts the same READ_CALL_LOG request as the LaunchedEffect. Its result goes through
 * the same launcher callback to onPermissionResult.
 */
@Composable
fun PermissionRequiredView(launcher: ActivityResultLauncher<String>) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "\u0635\u0644\u0627\u062d\u064a\u0629 \u0633\u062c\u0644 \u0627\u0644\u0645\u0643\u0627\u0644\u0645\u0627\u062a \u0645\u0637\u0644\u0648\u0628\u0629",
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(12.dp))
            Text("\u0646\u062d\u062a\u0627\u062c \u0647\u0630\u0627 \u0627\u0644\u0625\u0630\u0646 \u0644\u0639\u0631\u0636 \u0633\u062c\u0644\u0643 \u0648\u0627\u0644\u0628\u062d\u062b \u0639\u0646 \u0627\u0644\u0623\u0631\u0642\u0627\u0645.")
            Spacer(Modifier.height(20.dp))
            Button(onClick = { launcher.launch(Manifest.permission.READ_CALL_LOG) }) {
                Text("منح الإذن")
            }
        }
    }
}

/** Writes [value] into a sheet's visibility state (called from the Java row actions). */
fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
    // Writing false here hides the owning CallLogItem's sheet on its next recomposition, because
    // that item reads the same state.
    state.value = value
}

/**
 * Kind 0 of CallLogItemText gives the headline and kind 1 gives the supporting line. Each returns
 * a composable that is invoked at once.
 */
@Composable
fun ItemPrimaryText(entry: CallLogEntry) {
    CallLogItemText(entry, 0).invoke()
}

@Composable
fun ItemSecondaryText(entry: CallLogEntry) {
    CallLogItemText(entry, 1).invoke()
}

/**
 * Row sheet of a call-log entry: CallScreenContent kind 0. Its searches hand the text to [onAction]
 * as an entry whose number is the search text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallSheetContent(
    context: Context,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    clipboard: ClipboardManager,
    scope: CoroutineScope,
    onAction: (CallLogEntry) -> Unit,
    entry: CallLogEntry
) {
    // The search callback expects a String. copy swaps only the number and keeps the entry's other
    // fields. The trailing () invokes the composable that CallScreenContent returns.
    CallScreenContent(context, sheetState, showSheet, clipboard, scope, { text -> onAction(entry.copy(number = text as String)) }, entry)()
}
