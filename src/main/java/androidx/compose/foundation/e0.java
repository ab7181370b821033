/*
 * Exposes two float values of a ScrollNode as NodeFactory suppliers. Kind 0 boxes the result of
 * ScrollNode.a into a Float, and any other kind boxes the result of ScrollNode.c.
 */
package androidx.compose.foundation;

import functions.NodeFactory;

public final class e0 implements NodeFactory {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final ScrollNode x;

    public e0(ScrollNode node, int kind) {
        this.w = kind;
        this.x = node;
    }

    @Override
    public final Object invoke() {
        switch (w) {
            case 0:
                return Float.valueOf(ScrollNode.a(this.x));
            default:
                return Float.valueOf(ScrollNode.c(this.x));
        }
    }
}
