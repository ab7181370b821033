package app.search.ui

import android.app.Activity

import com.google.android.gms.internal.measurement.h4_2

/**
 * number is what gets copied once the click is handled.
 */
data class OnResultClicked(
    val activity: Activity,
    val number: String
) : h4_2()
