/*
 * Implements draw and paragraph callbacks that each capture a Long alongside up to three other
 * values. The tag w chooses which helper receives those values together with the argument p1. Tags
 * 0 to 2 delegate to border, pull-refresh and pull-to-refresh drawing, and any other tag runs the
 * paragraph branch.
 */
package androidx.compose.foundation

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo

/** Several lambda bodies capturing a long value; [w] selects which one runs. */
class q_2(@JvmField val y: Any?, @JvmField val z: Any?, @JvmField val x: Long, @JvmField val A: Any?, @JvmField val w: Int) : Function1<Any?, Any> {

    /**
     * Reorders its arguments into the primary constructor's layout, moving the Long into x and d
     * into A, and fixes w at 3 so that the paragraph branch runs.
     */
    constructor(x: Long, y: FloatArray, z: kotlin.jvm.internal.e0, d: kotlin.jvm.internal.d0) : this(y, z, x, d, 3)

    override operator fun invoke(p1: Any?): Any {
        when (w) {
            0 -> { val s = y as Rect
                val ignoreFlags = z as kotlin.jvm.internal.g0
                val paint = A as ColorFilter
                val p = p1 as ContentDrawScope
                return BorderModifierNode.e(s, ignoreFlags, x, paint, p)
            }
            1 -> { val s = y as PullRefreshState
                val state = z as State<Float?>
                val color = A as Path
                val p = p1 as DrawScope
                return PullRefreshIndicatorKt.b(s, state, x, color, p)
            }
            2 -> { val s = y as FloatProducer
                val n = z as State<Float?>
                val rotation = A as Path
                val p = p1 as DrawScope
                return PullToRefreshKt.f(s, n, x, rotation, p)
            }
        }
        // Reached for every w other than 0, 1 or 2, because those branches return early; p1 must
        // then be a ParagraphInfo.
        val s = y as FloatArray
        val ret = z as kotlin.jvm.internal.e0
        val retVal = A as kotlin.jvm.internal.d0
        val p = p1 as ParagraphInfo
        return MultiParagraph.a(x, s, ret, retVal, p)
    }
}
