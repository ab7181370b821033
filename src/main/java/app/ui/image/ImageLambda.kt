/*
 * Stores the arguments of one ImageContent call so that call can be repeated later with a supplied
 * Composer. Its invoke is the only place the stored values are used.
 */
package app.ui.image

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.util.Callback1
import app.compose.util.ComposableFunction2
import kotlin.jvm.internal.Lambda

class ImageLambda(
    val state: SearchLambda,
    val modifier: Modifier,
    val content: Callback1,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val flags: Int,
    val changedBits: Int,
    val changedBits2: Int,
) : Lambda<Any?>(2),
    ComposableFunction2

{
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The second argument is cast to Number and its value dropped, so a non-number argument
        // throws ClassCastException.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 is ORed into the first stored mask before updateChangedFlags, while the second
        // mask goes through as stored.
        val changed = updateChangedFlags(changedBits or 1)
        val changed2 = updateChangedFlags(changedBits2)
        ImageContent(state, modifier, content, alignment, contentScale, flags, composer, changed, changed2)
        return Unit
    }
}
