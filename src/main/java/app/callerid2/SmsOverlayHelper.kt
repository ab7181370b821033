package app.callerid2

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.background.ServiceLifecycleOwner
import app.background.ViewModelStoreHolder
import app.notifications.SmsNotifier
import com.raltelix.android.features.sms.SmsInsightActivity

/** The SMS sender's overlay card and notification. */
object SmsOverlayHelper {

    var overlayView: ComposeView? = null
        private set
    private var overlayOwner: ServiceLifecycleOwner? = null

    /** Sender identified: the notification with the sender's name, and the overlay when allowed. */
    fun show(context: Context, sender: String, name: String, message: String) {
        SmsNotifier(context).showSmsNotification(sender, name, message)
        if (Settings.canDrawOverlays(context)) showOverlay(context, sender, name, message)
    }

    /** Draws the SMS card over other apps; one card at a time. */
    fun showOverlay(context: Context, sender: String, name: String?, message: String) {
        removeOverlay()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP }
        val owner = ServiceLifecycleOwner(2)
        owner.savedStateController.performRestore(null)
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val view = ComposeView(context).apply {
            setViewTreeLifecycleOwner(owner)
            setViewTreeSavedStateRegistryOwner(owner)
            setViewTreeViewModelStoreOwner(ViewModelStoreHolder(2))
            setContent {
                SmsOverlayUI(
                    sender = sender,
                    name = name,
                    message = message,
                    onClose = { removeOverlay() },
                    onOpen = {
                        context.startActivity(
                            Intent(context, SmsInsightActivity::class.java)
                                .putExtra(SmsInsightActivity.EXTRA_SENDER, sender)
                                .putExtra(SmsInsightActivity.EXTRA_NAME, name)
                                .putExtra(SmsInsightActivity.EXTRA_MESSAGE, message)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                        removeOverlay()
                    }
                )
            }
        }
        windowManager.addView(view, params)
        overlayView = view
        overlayOwner = owner
    }

    fun removeOverlay() {
        val view = overlayView ?: return
        (view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
        overlayOwner?.lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        overlayView = null
        overlayOwner = null
    }
}

/** SMS card: the sender's name (or its id), the message in at most three lines, close and open. */
@Composable
fun SmsOverlayUI(sender: String, name: String?, message: String, onClose: () -> Unit, onOpen: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF141B2D))
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(name ?: sender, color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    if (name != null) Text(sender, color = Color(0xFFB0BEC5), style = MaterialTheme.typography.bodySmall)
                }
                IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "إغلاق", tint = Color.White) }
            }
            Text(
                message,
                modifier = Modifier.padding(12.dp),
                color = Color(0xFFE0E0E0),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
            TextButton(onClick = onOpen, modifier = Modifier.align(Alignment.End)) { Text("التفاصيل", color = Color(0xFF2196F3)) }
        }
    }
}
