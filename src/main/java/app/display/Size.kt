/*
 * Pairs a width and height of type k4_2, with a shared ZERO constant.
 */
package app.display

import com.google.android.gms.internal.measurement.k4_2

/**
 * A width and height pair.
 */
data class Size(
    val width: k4_2,
    val height: k4_2,
) {
    companion object {
        val ZERO = Size(DimensionDefaults.Zero, DimensionDefaults.Zero)
    }
}
