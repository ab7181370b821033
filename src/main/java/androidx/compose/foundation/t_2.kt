/*
 * Implements single-capture callbacks in which w picks a helper and invoke passes it the captured
 * x and the argument p1, each cast to that branch's types. Tags 0 to 4 cover the click, marquee,
 * tooltip, border and clickable traversal helpers.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.TraversableNode

/** Several single-capture lambda bodies; [w] selects which one runs. */
class t_2(@JvmField val x: Any?, @JvmField val w: Int) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        when (w) {
            0 -> { val s = x as ClickableNode
                val p = p1 as Offset
                return `ClickableNode$createPointerInputNodeIfNeeded$1`.a(s, p)
            }
            1 -> { val s = x as ContentDrawScope
                val p = p1 as DrawScope
                return MarqueeModifierNode.a(s, p)
            }
            2 -> { val s = x as BasicTooltipState
                val p = p1 as DisposableEffectScope
                return BasicTooltipKt.f(s, p)
            }
            3 -> { val s = x as BorderModifierNode
                val p = p1 as CacheDrawScope
                return BorderModifierNode.c(s, p)
            }
            4 -> { val s = x as kotlin.jvm.internal.c0
                val p = p1 as TraversableNode
                return ClickableKt.a(s, p)
            }
        }
        // Any tag outside 0 to 4 lands here. p1 must be a boxed Float, so passing an Int such as 3
        // throws ClassCastException.
        val s = x as ScrollState
        val p = p1 as Float
        return ScrollState.a(s, p)
    }
}
