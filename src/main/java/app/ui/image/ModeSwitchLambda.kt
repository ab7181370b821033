/*
 * Stores the arguments for one of two composable calls and replays that call when invoked with a
 * Composer. The constructor chosen fixes the mode, and invoke casts the shared fields to the types
 * that mode's constructor stored.
 */
package app.ui.image

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.util.Callback1
import app.compose.util.ComposableFunction2
import app.dispatch2.NavController
import app.ui.effects.NavigationEffect
import kotlin.jvm.internal.Lambda

class ModeSwitchLambda : Lambda<Any?>, ComposableFunction2 {
    val mode: Int
    val modifier: Modifier
    /**
     * Typed Any because it holds a SwitchContent in mode 0 and a NavController in mode 1.
     */
    val content: Any
    val alignment: Alignment
    /**
     * Holds a ContentScale in mode 0 and a Callback1 in mode 1.
     */
    val contentScale: Any
    val changedBits: Int

    constructor(
        modifier: Modifier,
        content: SwitchContent,
        alignment: Alignment,
        contentScale: ContentScale,
        changedBits: Int,
    ) : super(2)
        {
        // Mode 0 stores each argument in its like-named field, so invoke can pass them to
        // ModeSwitch unchanged.
        this.mode = 0
        this.modifier = modifier
        this.content = content
        this.alignment = alignment
        this.contentScale = contentScale
        this.changedBits = changedBits
    }

    constructor(
        navController: NavController,
        modifier: Modifier,
        alignment: Alignment,
        content: Callback1,
        changedBits: Int,
    ) : super(2)
        {
        // Here content receives the NavController and contentScale receives the Callback1, which
        // is why both fields are typed Any.
        this.mode = 1
        this.content = navController
        this.modifier = modifier
        this.alignment = alignment
        this.contentScale = content
        this.changedBits = changedBits
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Any mode other than 0 takes the NavigationEffect path. Both calls OR bit 0 into the
        // stored mask before passing it through updateChangedFlags.
        when (mode) {
            0 -> ModeSwitch(
                modifier, content as SwitchContent, alignment, contentScale as ContentScale,
                composer, updateChangedFlags(changedBits or 1)
            )
            else -> NavigationEffect(
                content as NavController, modifier, contentScale as Callback1,
                composer, updateChangedFlags(changedBits or 1)
            )
        }
        return Unit
    }
}
