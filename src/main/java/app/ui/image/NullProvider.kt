/*
 * Provides a shared zero-argument function that always returns null.
 */
package app.ui.image

import kotlin.jvm.internal.Lambda

class NullProvider(arity: Int) : Lambda<Any?>(arity), () -> Any?
                                                                    {
    override fun invoke(): Any?
     {
    return null
}

    companion object {
        @JvmField
        val INSTANCE = NullProvider(0)
    }
}
