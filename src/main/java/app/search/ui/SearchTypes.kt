package app.search.ui

import androidx.navigation.NavController
import com.raltelix.android.core.models.CallerIdResult
import java.util.UUID

/** Base type of the events the search screen sends to [SearchViewModel.onEvent]. */
abstract class SearchEvent

/** One row of the search list: a result or an ad slot. */
sealed class ListItem

data class ResultItem(val result: CallerIdResult, val uniqueId: String = UUID.randomUUID().toString()) : ListItem()

/** Which action the button below the results offers. */
enum class SearchButtonState { Hidden, RequestPermission, RequestRewardAd, RequestSubscription }

/** One-off effects the view model sends to the screen. */
sealed class SearchEffect

/** Copy this number to the clipboard. */
data class CopyAction(val number: String) : SearchEffect()

/** Offer the rewarded ad again. */
object RetryAdLoad : SearchEffect()

/** One more tier of results. */
object LoadMore : SearchEvent()

object AdLoadFailed : SearchEvent()

/** Steps of the compliance flow (permissions, overlay, call screening, dialer role). */
sealed class ComplianceEvent : SearchEvent() {
    object RetryAdLoad : ComplianceEvent()
    object Accepted : ComplianceEvent()
    object Declined : ComplianceEvent()
    object Completed : ComplianceEvent()
}

/** Sent when the compliance chain's last system screen returns: the flow is complete. */
val ComplianceCompleted: SearchEvent get() = ComplianceEvent.Completed

/** The navigation controller the search screen is shown from. */
typealias AppNavGraph = NavController
