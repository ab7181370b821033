/*
 * Zero-argument callback. Tag 0 returns the result of h0(), and any other tag calls owner.j() and
 * returns Unit.
 */
package app.dispatch2

import app.dispatch2.g0
import app.dispatch2.h0

class CaseAction(
    @JvmField val owner: g0,
    @JvmField val tag: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (tag) {
            0 -> h0()
            else -> {
                owner.j()
                Unit
            }
        }
    }
}
