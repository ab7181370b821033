/*
 * Builds the Compose dial-pad screen and the call routine behind it. DialpadScreen reads ui state
 * from the ContactGroup view model (input, suggestions, canCall) and lays it out as contact rows,
 * the typed number, the digit grid and a call bar. It sends every tap back to the view model as a
 * digit, delete, clear-all or contact-click event. On screen entry it asks for READ_CONTACTS
 * before loading contacts. The call button checks CALL_PHONE, requests it if needed, then hands
 * the current input to dialNumber, which converts Arabic-Indic digits and picks a direct Telecom
 * call, an ACTION_CALL intent, or the system dialer.
 */
package app.dialpad

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.TopBanner
import app.theme.CallButtonColor

/**
 * One round 70dp digit key. It passes its own interaction source to clickable with no indication,
 * so no ripple is drawn. Pressed feedback comes only from the shrink animation and from the
 * background going from 30% to full secondaryContainer alpha. Each tap fires a LongPress-type
 * haptic pulse and then sends the key's label, e.g. "5" or "#", to onDigitInput.
 */
@Composable
fun AnimatedDialButton(digit: String, onDigitInput: (String) -> Unit) {
    val hapticFeedback = LocalHapticFeedback.current

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Animates toward 0.85 while the finger is down and back to 1 on release, so a press briefly
    // shrinks the key by 15%.
    val scale = animateFloatAsState(if (isPressed) 0.85f else 1f, label = "ButtonScale")

    val backgroundColor = if (isPressed)
        MaterialTheme.colorScheme.secondaryContainer
    else
        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f)

    Box(
        modifier = Modifier
            .size(70.dp)
            .scale(scale.value)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(interactionSource = interactionSource, indication = null) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onDigitInput(digit)
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = digit,
            fontSize = 28.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Renders the 4x3 key grid. Each inner list becomes one Row in list order, spaced evenly across
 * the width, with 16dp between rows. Every key reports through the same onDigitInput callback.
 */
@Composable
fun DialpadGrid(onDigitInput: (String) -> Unit) {
    val digits = listOf(
        listOf("3", "2", "1"),
        listOf("6", "5", "4"),
        listOf("9", "8", "7"),
        listOf("#", "0", "*")
    )
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        for (row in digits) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                for (digit in row) {
                    AnimatedDialButton(digit = digit, onDigitInput = onDigitInput)
                }
            }
        }
    }
}

/**
 * Call button and delete button side by side with 24dp between them. The call button is clickable
 * only when enabled is true, and when disabled its color drops to 35% alpha. The delete button
 * uses combinedClickable: a tap calls onRemoveDigit and a long press calls onLongPressCall, which
 * DialpadScreen wires to clearing the whole input.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CallBar(
    enabled: Boolean,
    onCall: () -> Unit,
    onLongPressCall: () -> Unit,
    onRemoveDigit: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // --- زر الاتصال ---
        val callInteractionSource = remember { MutableInteractionSource() }
        val callIsPressed by callInteractionSource.collectIsPressedAsState()
        // Same press-scale idea as the digit keys but shallower, 0.9 instead of 0.85.
        val callScale = animateFloatAsState(if (callIsPressed) 0.9f else 1f, label = "CallScale")


        Box(
            modifier = Modifier
                .size(72.dp)
                .scale(callScale.value)
                .clip(CircleShape)
                .background(
                    // تظليل زر الاتصال إذا كان معطلاً
                    color = if (enabled) CallButtonColor else CallButtonColor.copy(alpha = 0.35f)
                )
                .clickable(
                    interactionSource = callInteractionSource,
                    indication = null,
                    enabled = enabled
                ) { onCall() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Call,
                contentDescription = "اتصال",
                modifier = Modifier.size(32.dp),
                tint = Color.White
            )
        }

        Spacer(modifier = Modifier.width(24.dp))

        // --- زر الحذف ⌫ ---
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .combinedClickable(
                    onClick = onRemoveDigit,
                    onLongClick = onLongPressCall,
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Backspace,
                contentDescription = "حذف",
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
            )
        }
    }
}

/**
 * One 60dp suggestion row: a plain tinted 40dp circle, then the contact name above the number. The
 * name is kept to one line and cut with an ellipsis when too long. Tapping anywhere on the row
 * runs onClick.
 */
@Composable
fun ContactSuggestionItem(contact: ContactItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable { onClick() }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Surface(
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceVariant
        ) {
        }

        Spacer(modifier = Modifier.width(12.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = contact.name,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = contact.number,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.secondary
            )
        }
    }
}

/**
 * Entry composable. The view model comes from viewModel(), so it is scoped to the current
 * ViewModelStoreOwner and outlives recomposition. ui is re-read whenever uiState emits.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DialpadScreen(
    contactViewModel: ContactGroup = viewModel()
) {
    val ui by contactViewModel.uiState.collectAsState()
    val context = LocalContext.current

    // طلب صلاحية الاتصال ثم إجراء المكالمة
    val callPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
        dialNumber(context, ui.input)
    }
    // طلب صلاحية قراءة جهات الاتصال
    val contactsPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) contactViewModel.loadContacts()
    }

    // Runs once when the screen enters composition. If READ_CONTACTS is already held, contacts
    // load immediately. Otherwise the contacts launcher asks for it and loads only when the result
    // is granted, so a denial skips loading.
    LaunchedEffect(Unit) {
        if (!contactViewModel.hasContactsPermission()) {
            contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        } else {
            contactViewModel.loadContacts()
        }
    }

    val onDigitInput: (String) -> Unit = { digit -> contactViewModel.onDigitInput(digit) }
    val onDeleteInput: () -> Unit = { contactViewModel.onDelete() }
    // Calls right away when CALL_PHONE is held; otherwise requests it, and the launcher callback
    // dials whatever the answer is. dialNumber sends ACTION_CALL only when CALL_PHONE is granted
    // and otherwise opens the system dialer (unless placeCall succeeds), so a denial still puts
    // the number on screen.
    val onCallClicked: () -> Unit = {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            dialNumber(context, ui.input)
        } else {
            callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }
    // Wired to the delete button's long press in CallBar, not to the call button.
    val onLongDeleteClicked: () -> Unit = { contactViewModel.onClearAll() }
    val onSuggestionClicked: (ContactItem) -> Unit = { contact -> contactViewModel.onContactClick(contact) }

    Column(modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CenterAlignedTopAppBar(
            title = { Text(text = "لوحة الاتصال") }
        )

        TopBanner(modifier = Modifier.fillMaxWidth())

        // Weights split the leftover height between the suggestion area and the spacer below the
        // grid. With no suggestions the split is 0.5 to 0.2, so 5/7 of the free space sits above
        // the number and 2/7 below the grid. With suggestions the list takes 1 to 0.2, i.e. 5/6 of
        // it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (ui.suggestions.isNotEmpty()) {
                // Bottom arrangement packs a short list against its lower edge, right above the
                // typed number, instead of at the top of the screen.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    items(ui.suggestions) { contact ->
                        ContactSuggestionItem(
                            contact = contact,
                            onClick = { onSuggestionClicked(contact) }
                        )
                    }
                }
            } else {
                Spacer(modifier = Modifier.weight(0.5f))
            }

            InputDisplay(input = ui.input)

            Spacer(modifier = Modifier.height(16.dp))

            // --- لوحة الأرقام ---
            DialpadGrid(onDigitInput = onDigitInput)

            // --- فاصل للدفع إلى أعلى ---
            Spacer(modifier = Modifier.weight(0.2f))

            // --- شريط الاتصال ---
            CallBar(
                enabled = ui.canCall,
                onCall = onCallClicked,
                onLongPressCall = onLongDeleteClicked,
                onRemoveDigit = onDeleteInput
            )

            // Fixed 80dp gap kept under the call bar whatever the weights give.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

/**
 * Shows the typed number in a fixed 60dp box, so the grid does not move as the text changes.
 * AnimatedContent keys on the whole string, so each added or removed digit crossfades the old text
 * out and the new text in.
 */
@Composable
fun InputDisplay(input: String) {
    // --- منطقة إدخال الرقم (تُبقي النص في المنتصف عمودياً) ---
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        AnimatedContent(
            targetState = input,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "DialpadInputAnimation" // تسمية للأدوات
        ) {
            Text(
                text = it,
            )
        }
    }
}

/**
 * Places a call for number, or shows it in the dialer; blank input does nothing. A direct
 * TelecomManager.placeCall is tried when a default outgoing account exists and this app is the
 * default dialer. Otherwise, still with an account, it sends ACTION_CALL if CALL_PHONE is granted
 * or ACTION_DIAL if not. With no account or no TelecomManager, it goes straight to ACTION_DIAL.
 */
fun dialNumber(context: Context, number: String) {
    // Normalize Arabic-Indic digits to Latin before using the number.
    val arabicToLatin = mapOf(
        '٠' to '0', '١' to '1', '٢' to '2', '٣' to '3', '٤' to '4',
        '٥' to '5', '٦' to '6', '٧' to '7', '٨' to '8', '٩' to '9'
    )
    // Trims first, then swaps each Arabic-Indic digit for its Latin one and copies every other
    // character unchanged; e.g. " ٠١٢٣-٤ " becomes "0123-4".
    fun normalizeDigits(input: String): String {
        val sb = StringBuilder(input.length)
        for (ch in input.trim()) {
            sb.append(arabicToLatin[ch] ?: ch)
        }
        return sb.toString()
    }

    val normalized = normalizeDigits(number)
    // Returning here means an empty or whitespace-only number starts no call or intent at all.
    if (normalized.isBlank()) return

    // fromParts places the number in the scheme-specific part and encodes it, so characters such
    // as # survive inside the tel URI.
    val uri = Uri.fromParts("tel", normalized, null)
    val telecom = context.getSystemService(TelecomManager::class.java)

    // If a default outgoing phone account exists, try placing the call directly (works for default dialer)
    val defaultAcct: PhoneAccountHandle? = if (telecom != null) {
        // Any exception from the lookup is treated as no default account, which sends control to
        // the plain ACTION_DIAL fallback at the end.
        try {
            telecom.getDefaultOutgoingPhoneAccount("tel")
        } catch (e: Exception) {
            null
        }
    } else null

    if (defaultAcct != null) {
        // placeCall is tried only when the system's default dialer package is this app. Success
        // returns; a SecurityException or any other failure is logged and drops through to the
        // intent choice below.
        if (telecom != null && telecom.defaultDialerPackage == context.packageName) {
            try {
                // place call through TelecomManager
                telecom.placeCall(uri, Bundle())
                return
            } catch (se: SecurityException) {
                Log.w("DialpadScreen", "placeCall SecurityException: ${se.message}")
                // fall through to fallback intents
            } catch (e: Exception) {
                Log.w("DialpadScreen", "placeCall failed: ${e.message}")
            }
        }

        // Use ACTION_CALL if CALL_PHONE permission is granted, otherwise open the dialer
        val callPerm = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
        try {
            // ACTION_CALL starts the call without a confirmation step and needs CALL_PHONE;
            // without it, ACTION_DIAL only opens the dialer pre-filled. FLAG_ACTIVITY_NEW_TASK
            // lets startActivity work when context is not an Activity.
            if (callPerm == PackageManager.PERMISSION_GRANTED) {
                val callIntent = Intent(Intent.ACTION_CALL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(callIntent)
                return
            }
            context.startActivity(Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        } catch (e: Exception) {
            // A failure to start either intent is logged and ends the method; it does not reach
            // the fallback below.
            Log.e("DialpadScreen", "Failed to start call intent: ${e.message}")
            return
        }
    }

    // Fallback: open dialer with number
    val dialIntent = Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Reached when no default account was found or TelecomManager was null. This startActivity is
    // not inside a try, so an exception here reaches the caller.
    context.startActivity(dialIntent)
}
