/*
 * Pairs a BasicTooltipState with a jc.y value so that a NodeFactory can later call
 * BasicTooltipKt.g or BasicTooltipKt.e with both.
 */
package androidx.compose.foundation;

import functions.NodeFactory;

public final class i_2 implements NodeFactory {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final BasicTooltipState x;
    public final jc.y y;

    /**
     * Argument order selects the kind: (state, scope) gives kind 1, which calls BasicTooltipKt.e,
     * and (scope, state) gives kind 0, which calls BasicTooltipKt.g.
     */
    public i_2(BasicTooltipState state, jc.y scope) {
        this.w = 1;
        this.x = state;
        this.y = scope;
    }

    @Override
    public final Object invoke() {
        switch (w) {
            case 0:
                return BasicTooltipKt.g(this.x, this.y);
            default:
                return BasicTooltipKt.e(this.x, this.y);
        }
    }

    public i_2(jc.y scope, BasicTooltipState state) {
        this.w = 0;
        this.y = scope;
        this.x = state;
    }
}
