/*
 * Stateless adapter that casts its two arguments to SaverScope and ScrollState and returns what
 * ScrollState.b yields for them.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import functions.ComposableFunction2;

public final class g0 implements ComposableFunction2 {
    @Override
    public final Object invoke(Object scope, Object state) {
        return ScrollState.b((SaverScope) scope, (ScrollState) state);
    }
}
