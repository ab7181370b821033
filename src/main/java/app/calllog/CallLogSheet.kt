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
	private val callItem: CallLogEntry,
) : @Composable (ColumnScope) -> Unit {

	/**
	 * Every callback below shares expandedState, so any action can update or collapse the sheet.
	 */
	@Composable
	override fun invoke(columnScope: ColumnScope) {
		val item = callItem
		val innerExpandedState = expandedState
		val innerOnAction = onAction
		val hasName = !item.name.isNullOrBlank()
		// Keyed on the action callback and the entry, so a new entry or handler rebuilds the
		// callback instead of reusing a stale one.
		val callBack = remember(innerOnAction, item) {
			CopyNumberAction(
				innerOnAction,
				item,
				innerExpandedState
			)
		}
		val smsBack = remember(item, innerOnAction) {
			CopyNumberAction(
				item,
				innerExpandedState,
				innerOnAction
			)
		}
		// The trailing number picks which sheet action runs; each remember keys on context and
		// item so a new entry gets fresh actions.
		val detailBack = remember(context, item) { ContactActions(context, item, innerExpandedState, 0) }
		val callCtxBack = remember(context, item) {
			ContactActions(
				context,
				item,
				innerExpandedState,
				1
			)
		}
		val smsCtxBack = remember(item, context) { ContactActions(item, context, innerExpandedState) }
		val copyBack = remember(clipboard, item) {
			{
				clipboard.setText(AnnotatedString(normalizeDigits(item.number)))
				innerExpandedState.value = false
			}
		}
		val blockBack = remember(context, item) {
			ContactActions(
				context,
				innerExpandedState,
				item,
				3
			)
		}
		val unknownBack = remember(context, item) {
			ContactActions(
				context,
				innerExpandedState,
				item,
				4
			)
		}
		// Keyed on the coroutine scope and sheet state rather than the entry, so this callback
		// survives a change of item.
		val spamBack = remember(scope, sheetState) {
			{
				scope.launch { sheetState.hide() }.invokeOnCompletion { innerExpandedState.value = false }
				Unit
			}
		}
		// isNumber is passed hasName, true when the entry has a non-blank name; a null or blank
		// name gives false.
		ActionGrid(
			canSearchByName = hasName,
			onSearchByNumber = { callBack.invoke() },
			onSearchByName = { smsBack.invoke() },
			onCall = { detailBack.invoke() },
			onMessage = { callCtxBack.invoke() },
			onWhatsApp = { smsCtxBack.invoke() },
			onCopy = copyBack,
			onShare = { blockBack.invoke() },
			onAddContact = { unknownBack.invoke() },
			onDismiss = spamBack
		)
	}
}
