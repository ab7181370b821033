/*
 * Composable callback that draws one of three fixed views chosen by arity. 0 draws the call-log
 * empty view, 1 draws the loading indicator, and any other value draws the search screen's header
 * hero. The changed argument is unboxed but not used. Instead, the stored flags with bit 1 forced
 * on are passed through updateChangedFlags and forwarded to the chosen view.
 */
package app.calllog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.search.ui.SearchScreenKt;

import b9.e0;

public final class FlaggedContent implements p9.n_2 {

    public final int flags;
    public final int arity;

    public FlaggedContent(final int flags, final int arity) {
        this.arity = arity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        int arity = this.arity;
        Composer typedComposer = (Composer) composer;
        ((Integer) changed).intValue();
        switch (arity) {
            case 0:
                CallLogScreenKt.EmptyView(typedComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 1:
                CallLogScreenKt.LoadingIndicator(typedComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                SearchScreenKt.HeaderHero(typedComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        return e0.a;
    }
}
