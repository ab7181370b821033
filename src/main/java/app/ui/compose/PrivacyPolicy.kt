package app.ui.compose

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the privacy policy page in the browser. */
fun openPrivacyPolicy(context: Context) {
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/privacy_policy"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
