/*
 * A search event asking to show a rewarded ad in the activity.
 */
package app.search.ui

import android.app.Activity

data class OnShowRewardAd(
    val activity: Activity
) : SearchEvent()
