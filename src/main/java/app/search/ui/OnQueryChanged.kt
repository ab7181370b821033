package app.search.ui

import com.google.android.gms.internal.measurement.h4_2

/**
 * Carries the raw, untrimmed query; trimming happens in the view model.
 */
data class OnQueryChanged(
    val query: String
) : h4_2()
