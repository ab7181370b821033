/*
 * Turns one of two boolean queries on a ScrollState into a NodeFactory. Kind 0 boxes the result of
 * ScrollState.e, and any other kind boxes the result of ScrollState.d.
 */
package androidx.compose.foundation;

import functions.NodeFactory;

public final class f0_2 implements NodeFactory {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final ScrollState x;

    public f0_2(ScrollState state, int kind) {
        this.w = kind;
        this.x = state;
    }

    @Override
    public final Object invoke() {
        switch (w) {
            case 0:
                return Boolean.valueOf(ScrollState.e(this.x));
            default:
                return Boolean.valueOf(ScrollState.d(this.x));
        }
    }
}
