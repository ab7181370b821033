/*
 * Presents a MagnifierNode as a NodeFactory. invoke applies MagnifierNode.a for kind 0,
 * MagnifierNode.b for kind 1 and MagnifierNode.c for any other kind, each to the stored node.
 */
package androidx.compose.foundation;

import functions.NodeFactory;

public final class z_2 implements NodeFactory {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final MagnifierNode x;

    public z_2(MagnifierNode node, int kind) {
        this.w = kind;
        this.x = node;
    }

    @Override
    public final Object invoke() {
        switch (w) {
            case 0:
                return MagnifierNode.a(this.x);
            case 1:
                return MagnifierNode.b(this.x);
            default:
                return MagnifierNode.c(this.x);
        }
    }
}
