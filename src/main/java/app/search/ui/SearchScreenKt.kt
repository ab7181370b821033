/*
 * Renders the caller-ID search screen: a collapsing animated header, a search field, a status line
 * and a lazy list of result rows mixed with ad banners, ending in a button that offers more
 * results. State comes from SearchViewModel's uiState flow and one-off effects from its events
 * flow, and user actions go back as view-model calls. On first composition the view model may ask
 * for the compliance dialog. Accepting it starts a chain of system screens: runtime permissions,
 * app settings if any permission was denied, the overlay permission, the call-screening role and
 * the dialer role. Each step is launched from the previous step's result callback, and the dialer
 * step ends with ComplianceCompleted.
 */
package app.search.ui

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import android.content.ClipData
import android.content.ClipboardManager
import ads.BannerAd
import app.contacts.ContactsViewModel
import com.google.android.gms.ads.AdSize
import com.raltelix.android.core.models.CallerIdResult
import subscription.openSubscriptionScreen

/**
 * Dismissing from outside and the dismiss button both call onDecline, so only the confirm button
 * reaches onAccept.
 */
@Composable
fun ComplianceDialog(onAccept: () -> Unit, onDecline: () -> Unit) { AlertDialog(onDismissRequest = onDecline, confirmButton = { TextButton(onClick = onAccept) { Text("موافق") } }, dismissButton = { TextButton(onClick = onDecline) { Text("إلغاء") } }, icon = { Icon(Icons.Default.Info, contentDescription = null) }, title = { Text("تنبيه") }, text = { Text("يتطلب هذا التطبيق أذونات للعمل بشكل صحيح") }) }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HeaderHero() {
    // shift eases from -1 to 1 over 4000 ms and then back, repeating for as long as the header is
    // composed.
    val infinite = rememberInfiniteTransition(label = "hero")
    val shift by infinite.animateFloat(initialValue = -1f, targetValue = 1f, animationSpec = infiniteRepeatable(tween(4000, easing = FastOutSlowInEasing), RepeatMode.Reverse), label = "gradient")
    
    // The first and last colours are the same, so the gradient starts and ends on primary with
    // secondary in the middle.
    val colors = listOf(
        MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
        MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
        MaterialTheme.colorScheme.primary.copy(alpha = 0.8f)
    )

    // The gradient starts at the origin and ends at (shift*500+500) on both axes, so the end point
    // moves along the diagonal from (0,0) at shift -1, through (500,500) at 0, to (1000,1000) at
    // 1.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = colors,
                    start = androidx.compose.ui.geometry.Offset.Zero,
                    end = androidx.compose.ui.geometry.Offset((shift * 500) + 500, (shift * 500) + 500)
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty, transparent bar, so the animated gradient shows through it.
        CenterAlignedTopAppBar(
            title = {},
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent)
        )
    }
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ResultItemView(result: CallerIdResult, query: String, onResultClick: (CallerIdResult) -> Unit, onSearchByName: (String) -> Unit, onSearchByNumber: (String) -> Unit) {
    // Menu visibility for this one row, held in the row's own composition.
    var menuExpanded by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Surface(
            modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = { menuExpanded = true }, onClick = { onResultClick(result) }),
            shape = RoundedCornerShape(14.dp),
            color = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
            tonalElevation = 1.dp,
            shadowElevation = 2.dp
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(result.name, style = MaterialTheme.typography.titleMedium)
                Text(result.number, style = MaterialTheme.typography.bodyMedium)
            }
        }
        // Anchored to the surrounding Box and shifted 16 dp from its start edge.
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false },
            offset = DpOffset(16.dp, 0.dp)
        ) {
            // Each menu entry closes the menu first and then calls its callback.
            DropdownMenuItem(text = { Text("نسخ الرقم") }, onClick = { menuExpanded = false; onResultClick(result) })
            // Passes the row's name as the new search term.
            DropdownMenuItem(text = { Text("بحث بالاسم") }, onClick = { menuExpanded = false; onSearchByName(result.name) })
            // Passes the row's number as the new search term.
            DropdownMenuItem(text = { Text("بحث بالرقم") }, onClick = { menuExpanded = false; onSearchByNumber(result.number) })
        }
    }
}

@Composable
fun ResultsList(
    list: List<Any>,
    state: SearchUiState,
    onResultClick: (CallerIdResult) -> Unit,
    onRequestPermission: () -> Unit,
    onRequestRewardAd: () -> Unit,
    onRequestSubscription: () -> Unit,
    onSearchByName: (String) -> Unit,
    onSearchByNumber: (String) -> Unit
) {
    // Recomputed only when one of these five keys changes.
    val buttonState = remember(state.rawResultCount, state.displayList.size, state.isLocked, state.isProcessing, state.isSubscribed) {
        // Counts only real results, so ads do not count. Example: 12 results and 2 ads with
        // rawResultCount 50 give actualCount 12, which is below 50 and below 30, so
        // RequestRewardAd. With 30 results shown the state is RequestSubscription, and with 50 of
        // 50 it is Hidden.
        val actualCount = state.displayList.count { it is ResultItem }
        when {
            // A locked or subscribed state hides the button before any counts are compared.
            state.isLocked || state.isSubscribed -> SearchButtonState.Hidden
            // From 30 shown results on, only a subscription unlocks the rest
            actualCount < state.rawResultCount -> if (actualCount >= 30) SearchButtonState.RequestSubscription else SearchButtonState.RequestRewardAd
            else -> SearchButtonState.Hidden
        }
    }
    // The list gets its own padding and 8 dp gaps, and the caller's Column sets its width.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keyed per entry, with the content types "result" and "ad"; an ad entry is a full-width
        // medium-rectangle banner.
        items(list, key = { if (it is AdItem) it.id else (it as ResultItem).uniqueId }, contentType = { if (it is AdItem) "ad" else "result" }) { item ->
            when (item) {
                is ResultItem -> ResultItemView(item.result, state.query, onResultClick, onSearchByName, onSearchByNumber)
                is AdItem -> BannerAd(Modifier.fillMaxWidth(), AdSize.MEDIUM_RECTANGLE, "ca-app-pub-0000000000000000/0000000000")
            }
        }
        // A last list item, so the button scrolls in after all entries, and when Hidden it draws
        // nothing.
        item { SearchActionButton(buttonState, state.isProcessing, onRequestPermission, onRequestRewardAd, onRequestSubscription) }
    }
}

@Composable
fun SearchActionButton(buttonState: SearchButtonState, isBusy: Boolean, onRequestPermission: () -> Unit, onRequestRewardAd: () -> Unit, onRequestSubscription: () -> Unit) {
    // Maps each state to an icon, a label and a callback. Hidden, and any state not listed, gives
    // three nulls.
    val (icon, text, fn) = when (buttonState) {
        SearchButtonState.RequestPermission -> Triple(Icons.Default.CheckCircle, "عرض المزيد (يتطلب تصريح)", onRequestPermission)
        SearchButtonState.RequestRewardAd -> Triple(Icons.Default.CardGiftcard, "شاهد إعلان لعرض المزيد", onRequestRewardAd)
        SearchButtonState.RequestSubscription -> Triple(Icons.Default.Lock, "اشترك لعرض الكل", onRequestSubscription)
        else -> Triple(null, null, null)
    }
    // Returning before the Spacer means a hidden button takes no space, not even the 16 dp gap.
    if (fn == null) return
    Spacer(modifier = Modifier.height(16.dp))
    Button(
        onClick = fn,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        enabled = !isBusy,
        shape = RoundedCornerShape(12.dp)
    ) {
        if (icon != null) Icon(icon, contentDescription = null)
        // The Triple's label type is nullable even when fn is set, so orEmpty turns a null label
        // into an empty string.
        Text(text.orEmpty())
    }
}

@Composable
fun SearchBoxSection(
    query: String,
    resultCount: Int,
    isLocked: Boolean,
    isCompact: Boolean,
    isLoading: Boolean,
    offsetY: Float,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit
) {
    // offsetY is taken as a dp amount. Clip and shape use the same 16 dp radius. Elevation drops
    // from 6/8 dp to 1/2 dp once the screen turns compact.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = offsetY.dp)
            .clip(RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp),
        tonalElevation = if (isCompact) 1.dp else 6.dp,
        shadowElevation = if (isCompact) 2.dp else 8.dp
    ) {
        // Every edit goes to onQueryChange, and the keyboard's Search action calls onSearch.
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() })
        )
    }
}

@Composable
fun SearchScreen(viewModel: SearchViewModel, contactsViewModel: ContactsViewModel = viewModel(), navController: AppNavGraph, query: String = "") {
    // Recomposes on every new uiState emitted by the view model.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    var showDialog by remember { mutableStateOf(false) }

    // Each setup step hands over to the next one once its system screen returns
    val dialerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.onEvent(ComplianceCompleted) }
    // The launchers are declared from the last step back to the first, because each callback
    // refers to the next step's launcher. This one moves on to the dialer role whatever the user
    // chose.
    val screeningLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { requestDialerRole(context, dialerLauncher, viewModel) }
    // After the overlay screen returns, the call-screening step runs whether or not permission was
    // granted.
    val overlayLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { requestCallScreeningRole(context, screeningLauncher, dialerLauncher, viewModel) }
    // After app settings returns, the chain resumes at the overlay step.
    val appSettingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { requestOverlayPermission(context, overlayLauncher, screeningLauncher, dialerLauncher, viewModel) }
    // The READ_CONTACTS grant is reported to the contacts view model before the chain goes on.
    val permissionsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        contactsViewModel.onPermissionResult(result[android.Manifest.permission.READ_CONTACTS] == true)
        // Only a full grant goes straight to the overlay step. An empty result map also counts as
        // all granted, because all is true on no entries.
        if (result.values.all { it }) {
            requestOverlayPermission(context, overlayLauncher, screeningLauncher, dialerLauncher, viewModel)
        } else {
            // Any denial opens this app's details page in system settings, whose return leads to
            // the overlay step.
            appSettingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}")))
        }
    }

    // Runs on every resume, including each return from a system screen in the setup chain.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.onResume() }
    // Checked once when the screen enters composition, and it only ever opens the dialog.
    LaunchedEffect(Unit) { if (viewModel.needsCompliance(navController)) showDialog = true }
    // Passes a navigation query to the view model only when it is non-empty and differs from the
    // current one, so an empty argument keeps whatever is already typed.
    LaunchedEffect(query) { if (query.isNotEmpty() && query != uiState.query) viewModel.onQueryChange(query) }
    // Keyed on rewardGranted, so the toast shows when the value changes to true, not again while
    // it stays true, and never for null or false.
    LaunchedEffect(uiState.rewardGranted) {
        if (uiState.rewardGranted == true) Toast.makeText(context, "تمت إضافة نتائج إضافية", Toast.LENGTH_SHORT).show()
    }

    // Compact once anything is typed or any entry is displayed. Example: with an empty query and
    // an empty list, the hero animates to 130 dp and the search box is pulled up 32 dp over it.
    // Typing one character animates both to 0.
    val isCompact = uiState.query.isNotEmpty() || uiState.displayList.isNotEmpty()
    val heroHeight by animateDpAsState(targetValue = if (isCompact) 0.dp else 130.dp, label = "Hero")
    val searchOffset by animateDpAsState(targetValue = if (isCompact) 0.dp else (-32).dp, label = "Offset")
    // One-off effects: copy a number, or offer the rewarded ad again.
    LaunchedEffect(Unit) {
        // Collected for as long as the screen stays composed, since the effect key never changes.
        viewModel.events.collect { effect ->
            when (effect) {
                is CopyAction -> {
                    // The clipboard is reached through a safe call, and the toast shows even when
                    // the service is null.
                    val clipboard = context.getSystemService(ClipboardManager::class.java)
                    clipboard?.setPrimaryClip(ClipData.newPlainText("number", effect.number))
                    Toast.makeText(context, "تم نسخ الرقم", Toast.LENGTH_SHORT).show()
                }
                // Offers the rewarded ad again only when the composition context is itself an
                // Activity.
                RetryAdLoad -> (context as? Activity)?.let { viewModel.showRewardedAd(it) }
            }
        }
    }

    // Unwraps ContextWrapper layers through baseContext until an Activity is found. The result is
    // null if the chain ends without one.
    val activity = remember(context) { var c: Context? = context; while (c is ContextWrapper) { if (c is Activity) break; c = c.baseContext }; c as? Activity }

    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).imePadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The header is composed only above 10 dp, so while collapsing it stops drawing before the
        // height reaches zero.
        Box(modifier = Modifier.fillMaxWidth().height(heroHeight)) { if (heroHeight > 10.dp) HeaderHero() }

        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            SearchBoxSection(
                query = uiState.query,
                resultCount = uiState.rawResultCount,
                isLocked = uiState.isLocked,
                isCompact = isCompact,
                isLoading = uiState.isLoading,
                offsetY = searchOffset.value,
                onQueryChange = { viewModel.onQueryChange(it) },
                onSearch = { viewModel.onSearch() }
            )

            // The 44 dp status row is shown while loading, on error or in the idle state, and
            // otherwise an 8 dp gap replaces it.
            if (uiState.isLoading || uiState.error != null || !isCompact) StatusIndicator(uiState) else Spacer(modifier = Modifier.height(8.dp))

            if (!isCompact) Spacer(modifier = Modifier.height(20.dp))

            // activity can be null here. The rewarded ad is then skipped, while the subscription
            // screen falls back to the plain context.
            ResultsList(
                list = uiState.displayList,
                state = uiState,
                onResultClick = { result -> viewModel.onResultClick(activity, result) },
                onRequestPermission = { viewModel.onRequestMoreResults() },
                onRequestRewardAd = { activity?.let { viewModel.showRewardedAd(it) } },
                onRequestSubscription = { openSubscriptionScreen(activity ?: context) },
                onSearchByName = viewModel::onSearchNameFromList,
                onSearchByNumber = viewModel::onSearchNumberFromList
            )
        }
    }

    // Accepting records the choice, closes the dialog and then requests requiredPermissions, which
    // starts the setup chain. Declining only records the choice and closes.
    if (showDialog) ComplianceDialog(
        { viewModel.onComplianceAccepted(); showDialog = false; permissionsLauncher.launch(viewModel.requiredPermissions) },
        { viewModel.onComplianceDeclined(); showDialog = false }
    )
}

/**
 * Shows loading first, then an error, then a pulsing hint when both the query and the list are
 * empty, and otherwise leaves an empty box. The fixed 44 dp height keeps the list from jumping
 * between these cases.
 */
@Composable
fun StatusIndicator(state: SearchUiState) {
    Box(modifier = Modifier.fillMaxWidth().height(44.dp).animateContentSize(), contentAlignment = Alignment.Center) {
        when {
            state.isLoading -> CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 3.dp)
            state.error != null -> Text(state.error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            state.query.isEmpty() && state.displayList.isEmpty() -> {
                val infinite = rememberInfiniteTransition(label = "p")
                // The hint's alpha pulses between 0.6 and 1 every 1200 ms each way.
                val alpha by infinite.animateFloat(initialValue = 0.6f, targetValue = 1f, animationSpec = infiniteRepeatable(tween(1200), RepeatMode.Reverse), label = "p")
                Text("ابحث في قاعدة بياناتنا الضخمة", color = MaterialTheme.colorScheme.onSurface.copy(alpha))
            }
        }
    }
}

@Composable
fun UnlockButton(onClick: () -> Unit) {
    // A full-width, 54 dp tall button with a fixed red container and 16 dp of vertical padding
    // that calls onClick.
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).height(54.dp), shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F)), elevation = ButtonDefaults.buttonElevation(defaultElevation = 6.dp)) { Text("") }
}

/**
 * Last step of the setup chain. On Q and above it asks RoleManager for the dialer role. Below Q it
 * sends the older change-default-dialer intent carrying this package name. Any exception in either
 * branch ends the chain with ComplianceCompleted.
 */
fun requestDialerRole(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, viewModel: SearchViewModel) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val rm = context.getSystemService(RoleManager::class.java)!!
            // When the dialer role cannot be requested, because the device does not offer it or
            // the app already holds it, the chain ends here with ComplianceCompleted. That keeps the
            // final event the same as when the role screen returns.
            if (!rm.isRoleAvailable(RoleManager.ROLE_DIALER) || rm.isRoleHeld(RoleManager.ROLE_DIALER)) { viewModel.onEvent(ComplianceCompleted); return }
            // The role screen's result arrives in the launcher's callback, which in SearchScreen
            // sends ComplianceCompleted.
            launcher.launch(rm.createRequestRoleIntent(RoleManager.ROLE_DIALER))
        } else {
            val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply { putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, context.packageName) }
            launcher.launch(intent)
        }
    } catch (e: Exception) { viewModel.onEvent(ComplianceCompleted) }
}

/**
 * Opens the overlay settings page only when the app cannot yet draw overlays, and that page's
 * return leads on to call screening. If permission is already granted, or the launch throws, call
 * screening starts at once. fallbackLauncher is only handed on for the dialer step.
 */
fun requestOverlayPermission(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, screeningLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, fallbackLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, viewModel: SearchViewModel) {
    if (!Settings.canDrawOverlays(context)) {
        try {
            launcher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}")))
        } catch (e: Exception) {
            requestCallScreeningRole(context, screeningLauncher, fallbackLauncher, viewModel)
        }
    } else {
        requestCallScreeningRole(context, screeningLauncher, fallbackLauncher, viewModel)
    }
}

/**
 * On Q and above, requests the call-screening role unless it is already held. Below Q, when the
 * role is held, or when the launch throws, it goes straight to the dialer role through
 * fallbackLauncher.
 */
fun requestCallScreeningRole(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, fallbackLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, viewModel: SearchViewModel) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val rm = context.getSystemService(RoleManager::class.java)!!
        if (!rm.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
            try { launcher.launch(rm.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)) } 
            catch (_: Exception) { requestDialerRole(context, fallbackLauncher, viewModel) }
        } else {
            requestDialerRole(context, fallbackLauncher, viewModel)
        }
    } else {
        requestDialerRole(context, fallbackLauncher, viewModel)
    }
}
