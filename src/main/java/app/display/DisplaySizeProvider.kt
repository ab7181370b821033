/*
 * Supplies a square size whose two sides both equal the display's larger pixel dimension.
 * Providers compare equal exactly when their contexts are equal.
 */
package app.display

import android.content.Context
import imageloader.ImageLoadContinuation

class DisplaySizeProvider(
    val context: Context,
) : SizeSource {
    override fun provide(continuation: ImageLoadContinuation): Any {
        val displayMetrics = context.resources.displayMetrics
        // A 1080x2400 display gives 2400 for both sides, whatever the orientation.
        val maxDim = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = MaxDimension(maxDim)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DisplaySizeProvider && this.context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
