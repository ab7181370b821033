/*
 * Creates one shared, untracked composable lambda around i2.b_2.w, under a fixed key, when this
 * class is first loaded.
 */
package app.ui.effects;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CommonLambdas {
    public static final ComposableLambda backgroundLambda;

    static {
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(127448943, false, i2.b_2.w);
        backgroundLambda = composableLambdaInstance;
    }
}
