/*
 * Renders the contacts screen in Compose. ContactsScreen collects the view model's uiState and
 * shows a spinner, an error message, an empty message or ContactsList, in that order of priority.
 * ContactsList groups entries into lettered sections of ContactRow items, and a row's trailing
 * glyph stores that entry in local state, which opens a ModalBottomSheet of ContactIntentAction
 * buttons. The READ_CONTACTS request goes through ContactsDisclosureDialog first: agreeing
 * launches the system prompt, whose result goes to onPermissionResult, while denying or dismissing
 * calls onPermissionDenied without prompting. JvmName sets the JVM class name that holds these
 * top-level functions.
 */
@file:JvmName("ContactsScreenKt")

package app.contacts

import android.Manifest
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun ContactRow(
    contact: ContactEntry,
    onClick: () -> Unit,
    onMore: () -> Unit
) {
    // The avatar is a fixed 42dp box clipped to a circle, with the index letter centred inside it.
    val avatarModifier = Modifier
        .size(42.dp)
        .clip(CircleShape)

    // The whole row handles onClick, and the trailing glyph has its own clickable, so a tap on the
    // glyph goes to onMore rather than to the row.
    ListItem(
        headlineContent = { Text(contact.name) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        supportingContent = { Text(contact.primaryNumber ?: "") },
        leadingContent = {
            // Avatar showing the contact's index letter.
            Box(modifier = avatarModifier, contentAlignment = Alignment.Center) {
                Text(contact.indexLetter.toString())
            }
        },
        trailingContent = {
            Text("⋮", modifier = Modifier.clickable(onClick = onMore))
        }
    )
}

/**
 * Disclosure dialog that explains the purpose of requesting Contacts data.
 */
@Composable
fun ContactsDisclosureDialog(
    onAgree: () -> Unit,
    onDeny: () -> Unit
) {
    // Dismissing through back or an outside tap is routed to onDeny, so any close other than
    // agreeing counts as a refusal.
    AlertDialog(
        onDismissRequest = onDeny,
        confirmButton = { Text("موافق", modifier = Modifier.clickable(onClick = onAgree)) },
        modifier = Modifier.padding(16.dp).clip(RoundedCornerShape(12.dp)),
        dismissButton = { Text("لا", modifier = Modifier.clickable(onClick = onDeny)) },
        icon = { Icon(Icons.Filled.Person, contentDescription = null) },
        title = { Text("أذونات متعلقة بجهات الاتصال") },
        text = {
            Text(
                "يستخدم التطبيق إذن READ_CONTACTS لإظهار جهات الاتصال وتمكين البحث السريع عن الأسماء أو الأرقام. " +
                    "لن يتم مشاركة البيانات مع طرف ثالث دون موافقتك، وستبقى جهاتك على الجهاز."
            )
        }
    )
}

/**
 * Contacts list with a bottom sheet for the selected contact.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactsList(
    state: ContactsUiState,
    onRowClick: (ContactEntry) -> Unit,
    onSearchByName: (String) -> Unit,
    onSearchByNumber: (String) -> Unit
) {
    val context = LocalContext.current
    // The selection lives only in this composition. It survives recompositions of the list but
    // resets to null whenever ContactsList leaves composition, for example when the screen
    // switches to the spinner.
    var selected by remember { mutableStateOf<ContactEntry?>(null) }

    // groupBy keeps letters in order of first appearance. A letter that occurs in two separate
    // runs of contacts gets one merged section where it first appears, and sections come out
    // sorted only if state.contacts already is.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 16.dp),
        contentPadding = PaddingValues(bottom = 96.dp)
    ) {
        // Rows are addressed by position with no key, so item state follows the index if the list
        // changes order.
        // One section per index letter, headed by SectionHeader (ScreenLambdas kind 1).
        state.contacts.groupBy { it.indexLetter }.forEach { (letter, section) ->
        item { SectionHeader(letter.toString()) }
        // The index is into this section's sublist, so it restarts at zero for each letter.
        items(section.size) { index ->
            val contact = section[index]
            ContactRow(
                contact = contact,
                onClick = {
                    onRowClick(contact)
                },
                onMore = {
                    selected = contact
                }
            )
        }
        }
    }

    // Bottom sheet with actions for the selected contact
    val current = selected
    // Copying selected into a local val gives the sheet's lambdas a non-null value. The sheet
    // stays up while a contact is selected, and dismissing it clears the selection.
    if (current != null) {
        ModalBottomSheet(
            onDismissRequest = { selected = null },
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        ) {
            // The sheet reuses ContactRow with different callbacks: a tap searches by the
            // contact's name, and the glyph searches by its number, or by an empty string when
            // there is none.
            ContactRow(
                contact = current,
                onClick = { onSearchByName(current.name) },
                onMore = { onSearchByNumber(current.primaryNumber ?: "") }
            )
            // Contact actions of the sheet: dial, SMS, WhatsApp, share, edit.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                // Each button builds a new ContactIntentAction from the selected contact and the
                // composition's context and invokes it at once. None of the buttons clears the
                // selection, so the sheet stays open. The fourth button uses the two-argument
                // overload, with context first.
                TextButton(onClick = { ContactIntentAction(current, context, 2).invoke() }) { Text("\u0627\u062a\u0635\u0627\u0644") }
                TextButton(onClick = { ContactIntentAction(current, context, 3).invoke() }) { Text("\u0631\u0633\u0627\u0644\u0629") }
                TextButton(onClick = { ContactIntentAction(current, context, 4).invoke() }) { Text("\u0648\u0627\u062a\u0633\u0627\u0628") }
                TextButton(onClick = { ContactIntentAction(context, current).invoke() }) { Text("\u0645\u0634\u0627\u0631\u0643\u0629") }
                TextButton(onClick = { ContactIntentAction(current, context, 1).invoke() }) { Text("\u062a\u0639\u062f\u064a\u0644") }
            }
        }
    }
}

/**
 * Contacts screen root. Coordinates permission prompts and state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactsScreen(
    viewModel: ContactsViewModel = viewModel(),
    onSearchRequest: (String) -> Unit
) {
    // collectAsState recomposes the screen on each new uiState emission, and every branch below
    // reads this snapshot.
    val state by viewModel.uiState.collectAsState()
    var showDisclosure by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The launcher is registered on every composition and is launched only from the disclosure's
    // agree action. Its callback forwards the grant result to the view model.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        viewModel.onPermissionResult(granted)
    }

    // Keyed on Unit, the effect runs once each time the screen enters composition, so
    // shouldShowDisclosure is checked then and not on every state change.
    LaunchedEffect(Unit) {
        // Show the disclosure before asking for the contacts permission.
        if (viewModel.shouldShowDisclosure()) {
            showDisclosure = true
        }
    }

    val brush = Brush.verticalGradient(
        colors = listOf(
            Color(0xFFF7F9F8),
            Color(0xFFF5F7F6)
        )
    )

    // imePadding shrinks the column by the height of the on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(brush)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CenterAlignedTopAppBar(
            title = { Text("جهات الاتصال") },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.Transparent
            )
        )

        // Branches are tested in order. With isLoading true and a non-null error, only the spinner
        // shows, and the list appears only when all three tests fail.
        when {
            state.isLoading -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            state.error != null -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("خطأ: ${state.error}", color = MaterialTheme.colorScheme.error)
                }
            }
            state.contacts.isEmpty() -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("لا توجد جهات اتصال لعرضها.")
                }
            }
            else -> {
                // A row tap opens the dialer with the number filled in instead of placing a call,
                // so no call permission is needed. Both search callbacks lead to the same
                // onSearchRequest.
                ContactsList(
                    state = state,
                    onRowClick = { contact ->
                        // Open the dialer with the contact's number.
                        context.startActivity(
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.primaryNumber))
                        )
                    },
                    onSearchByName = onSearchRequest,
                    onSearchByNumber = onSearchRequest
                )
            }
        }

        // Thin progress bar while the permission request is in progress
        if (state.requiresPermission) {
            // This bar depends only on requiresPermission, whichever branch above is showing.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
            )
        }
    }

    // The dialog is drawn outside the Column so it overlays every state. Each button clears the
    // flag first, so the dialog closes before the permission prompt opens or the denial is
    // reported.
    if (showDisclosure) {
        // This line runs on each recomposition while the flag stays true, so the message can be
        // logged more than once.
        Log.i("ContactsScreen", "Showing Prominent Disclosure Dialog")
        ContactsDisclosureDialog(
            onAgree = {
                showDisclosure = false
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            },
            onDeny = {
                showDisclosure = false
                viewModel.onPermissionDenied()
            }
        )
    }
}

/**
 * Section header for contact indexing.
 */
@Composable
fun SectionHeader(title: String) {
    // surfaceVariant at 75% alpha with 2dp of tonal elevation gives the header a tint that sets it
    // apart from the rows.
    Surface(
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.75f),
        tonalElevation = 2.dp
    ) {
        Text(title)
    }
}
