/*
 * Holds three Compose lambdas in static fields, made once at class load and shared; the second and
 * third wrap the same block type built with different constructor arguments.
 */
package app.background;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialerLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(900376058, false, new androidx.compose.ui.text.d_2(9));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1743630808, false, new androidx.compose.runtime.changelist.a_2(2));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1156017384, false, new androidx.compose.runtime.changelist.a_2(3));
}
