package app.calllog

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import calllog.CallLogEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of the bottom sheet with the actions for one call log entry.
@OptIn(ExperimentalMaterial3Api::class)
class CallLogSheet(
	private val context: Context,
	private val sheetState: SheetState,
	private val expandedState: MutableState<Boolean?>,
	private val clipboard: ClipboardManager,
	private val scope: CoroutineScope,
	private val onAction: (String) -> Unit,
	private val entry: CallLogEntry,
) : @Composable (ColumnScope) -> Unit {

	/**
	 * Every callback below shares expandedState, so any action can update or collapse the sheet.
	 */
	@Composable
	override fun invoke(columnScope: ColumnScope) {
		val hasName = !entry.name.isNullOrBlank()
		// Keyed on the action callback and the entry, so a new entry or handler rebuilds the
		// callback instead of reusing a stale one.
		val searchByNumberAction = remember(onAction, entry) {
			SearchEntryAction(
				onAction,
				entry,
				expandedState
			)
		}
		val searchByNameAction = remember(entry, onAction) {
			SearchEntryAction(
				entry,
				expandedState,
				onAction
			)
		}
		// The trailing number picks which sheet action runs; each remember keys on context and
		// entry so a new entry gets fresh actions.
		val callAction = remember(context, entry) { ContactActions(context, entry, expandedState, 0) }
		val messageAction = remember(context, entry) {
			ContactActions(
				context,
				entry,
				expandedState,
				1
			)
		}
		val whatsAppAction = remember(entry, context) { ContactActions(entry, context, expandedState) }
		val copyAction = remember(clipboard, entry) {
			{
				clipboard.setText(AnnotatedString(normalizeDigits(entry.number)))
				expandedState.value = false
			}
		}
		val shareAction = remember(context, entry) {
			ContactActions(
				context,
				expandedState,
				entry,
				3
			)
		}
		val addContactAction = remember(context, entry) {
			ContactActions(
				context,
				expandedState,
				entry,
				4
			)
		}
		// Keyed on the coroutine scope and sheet state rather than the entry, so this callback
		// survives a change of entry.
		val dismissAction = remember(scope, sheetState) {
			{
				scope.launch { sheetState.hide() }.invokeOnCompletion { expandedState.value = false }
				Unit
			}
		}
		// canSearchByName is passed hasName, true when the entry has a non-blank name; a null or blank
		// name gives false.
		ActionGrid(
			canSearchByName = hasName,
			onSearchByNumber = { searchByNumberAction.invoke() },
			onSearchByName = { searchByNameAction.invoke() },
			onCall = { callAction.invoke() },
			onMessage = { messageAction.invoke() },
			onWhatsApp = { whatsAppAction.invoke() },
			onCopy = copyAction,
			onShare = { shareAction.invoke() },
			onAddContact = { addContactAction.invoke() },
			onDismiss = dismissAction
		)
	}
}
