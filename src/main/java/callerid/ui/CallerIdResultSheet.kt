/*
 * Renders the body of a caller-ID result sheet: a title, an optional number subtitle, three rows
 * of action buttons and a dismiss button. All data comes in through parameters. Most click
 * handlers are built by helper calls during composition. The search button instead launches
 * SheetHideCoroutine in the given scope, which hides the sheet, clears showSheet and then passes
 * the name or number to the matching search callback. showSheet is the state shared by the search
 * path and the dismiss button, and both set it to false.
 */
package callerid.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import callerid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared as a ColumnScope extension, so it can only be called where a ColumnScope receiver is in
 * scope. Its own content still sits in a nested Column. hasDistinctName and hasNumber come from
 * the caller and are not recomputed from displayName or phoneNumber. sheetState and scope are used
 * only by the search buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.CallerIdResultSheet(
    hasDistinctName: Boolean,
    displayName: String,
    phoneNumber: String,
    hasNumber: Boolean,
    context: Context,
    clipboardManager: ClipboardManager,
    isSearchAvailable: Boolean,
    scope: CoroutineScope,
    sheetState: SheetState,
    onSearchByName: (String) -> Unit,
    onSearchByNumber: (String) -> Unit,
    showSheet: MutableState<Boolean>,
) {
    // Modifier order matters here: the navigation-bar and keyboard insets are applied first,
    // outside the 16/12 dp content padding. When the keyboard opens, the whole block is lifted
    // while its inner spacing stays the same.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The title follows the name/number selection, while the subtitle below depends on
        // hasNumber alone. With no distinct name but a number, the number appears twice.
        val displayedText = if (hasDistinctName) displayName else phoneNumber
        // Titled with displayName when hasDistinctName is true, otherwise with phoneNumber, in the
        // larger titleMedium style.
        Text(
            displayedText,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )

        // Phone number shown as a subtitle when it is not blank
        if (hasNumber) {
            // Shown in the smaller labelLarge style with the variant colour, so it reads as
            // secondary to the title.
            Text(
                phoneNumber,
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

        // Separates the identity text from the first row of buttons.
        Spacer(Modifier.height(12.dp))

        // Action buttons: Call, Message, Copy
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // CallAction is invoked during composition, not on click. Its return value becomes the
            // handler, so the call runs again on every recomposition of this block.
            CallerIdActionButton(
                label = "\u0627\u062a\u0635\u0627\u0644",
                icon = Icons.Filled.Phone,
                background = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                onClick = CallAction(hasNumber, phoneNumber, context),
            )
            // MessageAction receives the same three inputs as CallAction.
            CallerIdActionButton(
                label = "\u0631\u0633\u0627\u0644\u0629",
                icon = Icons.Filled.Send,
                background = MaterialTheme.colorScheme.tertiaryContainer,
                contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
                onClick = MessageAction(hasNumber, phoneNumber, context),
            )
            // CopyAction takes the ClipboardManager in place of a Context and gets only hasNumber
            // and phoneNumber.
            CallerIdActionButton(
                label = "\u0646\u0633\u062e",
                icon = Icons.Filled.ContentCopy,
                background = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                onClick = CopyAction(hasNumber, clipboardManager, phoneNumber),
            )
        }

        Spacer(Modifier.height(8.dp))

        // Secondary actions: Share, Add to contacts
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the first row, this handler also gets hasDistinctName and displayName, so it
            // has the name available as well as the number.
            CallerIdActionButton(
                label = "\u0645\u0634\u0627\u0631\u0643\u0629",
                icon = Icons.Filled.Share,
                background = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                onClick = ShareAction(hasNumber, context, phoneNumber, hasDistinctName, displayName),
            )
            // AddContactAction gets the same five values as ShareAction, with the Context first
            // and in a different order.
            CallerIdActionButton(
                label = "\u0625\u0636\u0627\u0641\u0629 \u062c\u0647\u0629",
                icon = Icons.Filled.PersonAdd,
                background = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                onClick = AddContactAction(context, hasNumber, phoneNumber, hasDistinctName, displayName),
            )
        }

        Spacer(Modifier.height(8.dp))

        // Search button: by name when available and the name is shown, by number otherwise
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only one search button ever shows. The name search needs search to be available and
            // a distinct name. The number search otherwise needs search to be available or a
            // number to be known. Every other combination leaves this row empty.
            if (isSearchAvailable && hasDistinctName) {
                // onClick is not a suspend function, so hiding runs in a coroutine launched in
                // scope. Example: isSearchAvailable=true and hasDistinctName=true gives this
                // button, and displayName reaches onSearchByName only after the sheet is hidden.
                CallerIdActionButton(
                    label = "\u0628\u062d\u062b \u0628\u0627\u0644\u0627\u0633\u0645",
                    icon = Icons.Filled.Search,
                    background = MaterialTheme.colorScheme.secondaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    onClick = {
                        scope.launch { SheetHideCoroutine(sheetState, onSearchByName, displayName, showSheet) }
                    },
                )
            } else if (isSearchAvailable || hasNumber) {
                // This button searches by phoneNumber, whose non-blankness is hasNumber.
                CallerIdActionButton(
                    label = "\u0628\u062d\u062b \u0628\u0627\u0644\u0631\u0642\u0645",
                    icon = Icons.Filled.Search,
                    background = MaterialTheme.colorScheme.secondaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    onClick = {
                        scope.launch { SheetHideCoroutine(sheetState, onSearchByNumber, phoneNumber, showSheet) }
                    },
                )
            }
        }

        // Adds a slightly larger gap before the dismiss row than the 8 dp between the button rows.
        Spacer(Modifier.height(10.dp))

        // Arrangement.End pushes the single dismiss button to the trailing edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Only sets showSheet to false and does not call sheetState.hide(), unlike the search
            // buttons, which await hide() before clearing the flag.
            TextButton(
                onClick = { showSheet.value = false },
            ) {
                // The only label in this block read from string resources; the action labels are
                // inline escaped literals.
                Text(stringResource(R.string.caller_id_dismiss))
            }
        }
        // Bottom spacing below the dismiss button, inside the inset padding.
        Spacer(Modifier.height(8.dp))
    }
}
