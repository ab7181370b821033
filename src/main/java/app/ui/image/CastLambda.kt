/*
 * Provides a shared one-argument function that casts its input to ContactComposables?, passing
 * null through and throwing ClassCastException for any other type.
 */
package app.ui.image

import kotlin.jvm.internal.Lambda

class CastLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any?
                                                                    {
    override fun invoke(value: Any?): Any? {
    return value as ContactComposables?
}

    companion object {
        @JvmField
        val INSTANCE = CastLambda(1)
    }
}
