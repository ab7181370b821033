/*
 * A search event asking to copy a result's number from an activity.
 */
package app.search.ui

import android.app.Activity

data class OnResultClicked(
    val activity: Activity,
    val number: String
) : SearchEvent()
