/*
 * Recompose callback that re-runs a post-call composable with the captured state, callback and
 * changed flags. selector 0 re-runs postCallScreen and any other value re-runs
 * postCallCardContent, both from PostCallSummaryKt. Each call returns Unit.
 */
package postcall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.ComposableFunction2;
import functions.NodeFactory;

// Re-invokes one of the post-call composables on recomposition, chosen by selector.
public final class PostCallRecomposeScope implements ComposableFunction2 {
    public final int selector;
    public final PostCallState state;
    public final NodeFactory callback;
    public final int changed;

    public PostCallRecomposeScope(PostCallState postCallState, NodeFactory nodeFactory, int changed, int selector) {
        this.selector = selector;
        this.state = postCallState;
        this.callback = nodeFactory;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (selector) {
            case 0:
                // Setting the low bit forces the composable to run rather than skip, after which
                // updateChangedFlags rewrites the flags for this pass.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PostCallSummaryKt.postCallScreen(this.state, this.callback, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PostCallSummaryKt.postCallCardContent(this.state, this.callback, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
