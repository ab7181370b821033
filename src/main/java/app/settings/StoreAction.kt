package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in Google Play (kind 0), falling back to the web page when no store app
 * handles the market link.
 */
class StoreAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val context = viewModel.context
        val packageName = context.packageName
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(flags))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(flags))
        }
    }
}
