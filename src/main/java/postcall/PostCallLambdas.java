/*
 * Holds two singleton composable lambdas built from ComposableLambda2 selectors 13 and 14; each
 * integer is the lambda's fixed key, and false marks it as untracked.
 */
package postcall;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.composables.ComposableLambda2;

public abstract class PostCallLambdas {

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(248090716, false, new ComposableLambda2(13));

    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-1171863992, false, new ComposableLambda2(14));
}
