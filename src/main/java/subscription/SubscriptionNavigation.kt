package subscription

import android.content.Context
import android.content.Intent

/** Extra of the launcher intent that names the route to open. */
const val EXTRA_ROUTE = "route"

/** Opens the subscription screen: the main activity with the route "subscription". */
fun openSubscriptionScreen(context: Context) {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
    intent.putExtra(EXTRA_ROUTE, "subscription")
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    context.startActivity(intent)
}
