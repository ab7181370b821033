/*
 * Creates one shared, untracked composable lambda around i2.d_2.w, under a fixed key, when this
 * class is first loaded.
 */
package app.ui.effects;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogLambdas {
    public static final ComposableLambda dialogLambda;

    static {
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-1092249270, false, i2.d_2.w);
        dialogLambda = composableLambdaInstance;
    }
}
