/*
 * One-argument callback whose mode picks a branch. Mode 0 sets the w flag on callbacks and then
 * passes detail, bundle and the incoming k entry to owner.a. Any other mode walks each item in
 * callbacks and builds a vb.d_2 check for it, recording in the incoming j0_2's a flag whether a
 * check succeeded.
 */
package app.dispatch2

import android.os.Bundle

import app.dispatch2.b0
import app.dispatch2.g0
import app.dispatch2.k

import java.io.Serializable

class CaseCallback(
    @JvmField val callbacks: Serializable,
    @JvmField val owner: Any?,
    @JvmField val detail: Any?,
    @JvmField val bundle: Any?,
    @JvmField val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(entry0: Any?): Any? {
        when (mode) {
            0 -> {
                val entry = entry0 as k
                (callbacks as kotlin.jvm.internal.c0).w = true
                (owner as g0).a(detail as b0, bundle as Bundle?, entry, c9.b0.w)
                return Unit
            }
            else -> {
                val forkPoint = entry0 as vb.j0_2
                for (type in callbacks as ArrayList<yb.d_2>) {
                    val check = vb.d_2(owner as vb.l0_2, detail as wb.b_2, type, bundle as yb.d_2)
                    // Stop evaluating once one branch has succeeded.
                    if (forkPoint.a) {
                        continue
                    }
                    // Only checks reached while a is false are invoked, so a stays true once any
                    // check returns true, and later items are skipped.
                    forkPoint.a = check.invoke() as Boolean
                }
                return Unit
            }
        }
    }
}
