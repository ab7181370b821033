package app.ui.image

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import kotlin.jvm.internal.Lambda

class ImageSemanticsLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any?

                                                                                             {
    override fun invoke(p1: Any?): Any {
        p1 as SemanticsPropertyReceiver;
        // The description is a fixed Arabic string and is not localized by this lambda.
        p1.contentDescription = "صورة المتصل";
        p1.role = Role.Image;
        return Unit
    }
}
