/*
 * Wraps a NodeFactory: mode 0 returns the delegate's result as is, while any other mode unwraps a
 * Success to its value.
 */
package app.ui.image

import app.compose.util.NodeFactory
import app.util.result.ApiResult
import app.util.result.Success
import kotlin.jvm.internal.Lambda

class ResultUnwrapper(
    val mode: Int,
    val delegate: NodeFactory,
) : Lambda<Any?>(0),
   NodeFactory {
    override fun invoke(): Any?
     {
        return when (mode) {
            0 -> delegate.invoke()
            else -> {
                // A delegate result that is neither an ApiResult nor null throws
                // ClassCastException; null and non-Success results are returned unchanged.
                val result = delegate.invoke() as ApiResult?
                when (result) {
                    is Success -> result.value()
                    else -> result
                }
            }
        }
    }
}
