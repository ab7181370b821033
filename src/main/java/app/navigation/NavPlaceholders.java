/*
 * Holds two composable lambdas created once at class load. Each has its own fixed key and is built
 * from the same lambda class with a different integer argument.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NavPlaceholders {

    public static final ComposableLambda first = ComposableLambdaKt.composableLambdaInstance(
            1834207144,
            false,
            new androidx.compose.foundation.text.selection.g_2(2)
    );

    public static final ComposableLambda second = ComposableLambdaKt.composableLambdaInstance(
            851213767,
            false,
            new androidx.compose.foundation.text.selection.g_2(3)
    );
}
