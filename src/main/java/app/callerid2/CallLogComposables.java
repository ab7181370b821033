/*
 * Holds two composable lambda singletons created once at class load; each key number identifies
 * its lambda to the Compose runtime, and false marks them as untracked.
 */
package app.callerid2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CallLogComposables {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-2040336975, false, new androidx.compose.ui.text.d_2(11));
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(-383703513, false, new androidx.compose.runtime.changelist.a_2(4));
}
