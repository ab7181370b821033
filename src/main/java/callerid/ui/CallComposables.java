/*
 * Three composable lambdas created once when the class loads, each with its own fixed integer key
 * and a block object built with an index; every use shares these same instances.
 */
package callerid.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CallComposables {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(424643791, false,
            new androidx.compose.runtime.changelist.a_2(7));
    public static final ComposableLambda actionLambda = ComposableLambdaKt.composableLambdaInstance(-820813427, false,
            new androidx.compose.ui.text.d_2(16));
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1436765972, false,
            new androidx.compose.runtime.changelist.a_2(8));
}
