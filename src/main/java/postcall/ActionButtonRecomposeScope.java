/*
 * Recompose callback that Compose calls to re-run an action button with the captured icon, label,
 * action and changed flags. selector 0 re-runs PostCallSummaryKt.actionButton and any other value
 * re-runs WelbeDorKt.SmsActionButton, both with the same arguments. Each call returns Unit.
 */
package postcall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.welbedor.WelbeDorKt;

import kotlin.Unit;

import functions.ComposableFunction2;
import functions.NodeFactory;

// Re-invokes one of the action button composables on recomposition, chosen by selector.
public final class ActionButtonRecomposeScope implements ComposableFunction2 {
    public final int selector;
    public final ImageVector icon;
    public final String label;
    public final NodeFactory action;
    public final int changed;

    public ActionButtonRecomposeScope(ImageVector imageVector, String str, NodeFactory nodeFactory, int changed, int selector) {
        this.selector = selector;
        this.icon = imageVector;
        this.label = str;
        this.action = nodeFactory;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (selector) {
            case 0:
                // OR-ing in 1 sets the low force bit so the composable runs again instead of being
                // skipped; updateChangedFlags then rewrites the captured flags for the new pass.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PostCallSummaryKt.actionButton(this.icon, this.label, this.action, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WelbeDorKt.SmsActionButton(this.icon, this.label, this.action, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
