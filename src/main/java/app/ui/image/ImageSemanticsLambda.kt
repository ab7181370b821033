/*
 * Provides a one-argument lambda that marks a semantics receiver as an image with a fixed content
 * description and returns Unit.
 */
package app.ui.image

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import kotlin.jvm.internal.Lambda

class ImageSemanticsLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any?

                                                                                             {
    override fun invoke(receiver: Any?): Any {
        // A receiver of any other type throws ClassCastException before either property is set.
        receiver as SemanticsPropertyReceiver;
        receiver.contentDescription = "صورة المتصل";
        receiver.role = Role.Image;
        return Unit
    }
}
