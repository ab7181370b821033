/*
 * Holds four captured values and an integer case. On invoke it casts them, together with the
 * argument, to the parameter types of one of two static helpers. caseId 0 forwards an
 * AnimationScope to the Animatable runAnimation helper. Every other caseId forwards a Long? to the
 * InfiniteTransition run helper. Values of mismatched types throw ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState

import app.ui.composables.y

import kotlin.jvm.internal.c0
import kotlin.jvm.internal.d0

import p9.k

/** Shared function object whose body is selected by [caseId]. */
class DispatchingFunction1(
    val firstCaptured: Any?,
    val secondCaptured: Any?,
    val thirdCaptured: Any?,
    val fourthCaptured: Any?,
    val caseId: Int
) : k {
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> `Animatable$runAnimation$2`.b(
            firstCaptured as Animatable<*, *>,
            secondCaptured as AnimationState<*, *>,
            thirdCaptured as k,
            fourthCaptured as c0,
            value as AnimationScope<*, *>,
        )
        else -> `InfiniteTransition$run$1$1`.f(
            firstCaptured as MutableState<Long?>,
            secondCaptured as InfiniteTransition,
            thirdCaptured as d0,
            fourthCaptured as y,
            value as Long?
        )
    }
}
