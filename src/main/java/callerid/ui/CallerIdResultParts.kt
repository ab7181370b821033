package callerid.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/**
 * The result card; a tap opens the sheet. CallerIdResultContent passes the result view's values;
 * hasDistinctName tells whether a name is shown and hasNumber whether there is a number.
 */
@Composable
fun ReusableCallerIdCard(
    imageUrl: String?,
    hasDistinctName: Boolean,
    name: String,
    hasNumber: Boolean,
    number: String,
    type: String?,
    isSheetOpenState: MutableState<Boolean>,
) {
    Card(onClick = { isSheetOpenState.value = true }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(if (hasDistinctName) name else number, style = MaterialTheme.typography.titleMedium)
            if (hasDistinctName && hasNumber) Text(number, style = MaterialTheme.typography.bodyMedium)
            type?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
        }
    }
}

/** The sheet's action button: the result view's [ActionChip]. */
@Composable
fun CallerIdActionButton(label: String, icon: ImageVector, background: Color, contentColor: Color, onClick: () -> Unit) =
    ActionChip(label, icon, background, contentColor, onClick)

// The sheet's actions. Each does nothing unless enabled: the sheet passes its hasNumber, which the
// result view sets when the number is not blank.

class CallAction(private val enabled: Boolean, private val number: String, private val context: Context) : () -> Unit {
    override fun invoke() {
        if (enabled) context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}

class MessageAction(private val enabled: Boolean, private val number: String, private val context: Context) : () -> Unit {
    override fun invoke() {
        if (enabled) context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))
    }
}

class CopyAction(private val enabled: Boolean, private val clipboard: ClipboardManager, private val number: String) : () -> Unit {
    override fun invoke() {
        if (enabled) clipboard.setText(AnnotatedString(number))
    }
}

// Shares "name: number" when the name is shown, else the number alone.
class ShareAction(
    private val enabled: Boolean,
    private val context: Context,
    private val number: String,
    private val withName: Boolean,
    private val name: String,
) : () -> Unit {
    override fun invoke() {
        if (!enabled) return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, if (withName) "$name: $number" else number)
        context.startActivity(Intent.createChooser(intent, null))
    }
}

// Opens the insert-contact screen with the number, and the name when it is shown.
class AddContactAction(
    private val context: Context,
    private val enabled: Boolean,
    private val number: String,
    private val withName: Boolean,
    private val name: String,
) : () -> Unit {
    override fun invoke() {
        if (!enabled) return
        val intent = Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.dir/raw_contact").putExtra("phone", number)
        if (withName) intent.putExtra("name", name)
        context.startActivity(intent)
    }
}
