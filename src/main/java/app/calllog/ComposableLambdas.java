/*
 * Holds four composable lambda singletons that callers share instead of allocating new ones. Each
 * is created once in the static initializer with its own fixed key and tracking turned off, and
 * each wraps a small lambda object chosen by an index.
 */
package app.calllog;

import androidx.compose.runtime.changelist.a_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.d_2;

public abstract class ComposableLambdas {
    public static final ComposableLambda itemComposable;
    public static final ComposableLambda headerComposable;
    public static final ComposableLambda rowComposable;
    public static final ComposableLambda footerComposable;

    static {
        itemComposable = ComposableLambdaKt.composableLambdaInstance(1245442612, false, new d_2(12));
        headerComposable = ComposableLambdaKt.composableLambdaInstance(881316433, false, new d_2(13));
        rowComposable = ComposableLambdaKt.composableLambdaInstance(946193723, false, new a_2(5));
        footerComposable = ComposableLambdaKt.composableLambdaInstance(-1392166606, false, new a_2(6));
    }
}
