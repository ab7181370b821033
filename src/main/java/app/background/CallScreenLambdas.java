/*
 * Keeps two Compose lambdas in static fields, each built once when the class first loads and then
 * shared by every caller that reads the field.
 */
package app.background;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CallScreenLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(606479504, false, new androidx.compose.ui.text.d_2(8));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1129145255, false, new androidx.compose.runtime.changelist.a_2(1));
}
