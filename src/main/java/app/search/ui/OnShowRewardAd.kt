package app.search.ui

import android.app.Activity

import com.google.android.gms.internal.measurement.h4_2

/**
 * The activity is needed to present the rewarded ad.
 */
data class OnShowRewardAd(
    val activity: Activity
) : h4_2()
