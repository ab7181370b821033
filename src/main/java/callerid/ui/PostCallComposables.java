/*
 * Three composable lambdas built once when the class loads, each under its own fixed integer key
 * with a block object made from an index; every access returns these same shared instances.
 */
package callerid.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PostCallComposables {
    public static final ComposableLambda summaryLambda = ComposableLambdaKt.composableLambdaInstance(-2124396810, false,
            new androidx.compose.ui.text.d_2(17));
    public static final ComposableLambda detailLambda = ComposableLambdaKt.composableLambdaInstance(-1616116638, false,
            new androidx.compose.ui.text.d_2(18));
    public static final ComposableLambda closingLambda = ComposableLambdaKt.composableLambdaInstance(451681951, false,
            new androidx.compose.runtime.changelist.a_2(9));
}
