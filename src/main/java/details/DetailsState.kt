/*
 * An immutable snapshot of the details screen; the view model swaps in a modified copy for each
 * change.
 */
package details

import com.raltelix.android.core.models.CallerIdResult

data class DetailsState(
    val isLoading: Boolean,
    val number: String?,
    val apiResults: List<CallerIdResult>,
    val callHistory: List<Any>,
    val error: String?,
)
