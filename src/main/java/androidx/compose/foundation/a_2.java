/*
 * Adapts an AbstractClickableNode to the zero-argument NodeFactory interface, so that invoke
 * forwards to one of two static helpers on that class.
 */
package androidx.compose.foundation;

import functions.NodeFactory;

public final class a_2 implements NodeFactory {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final AbstractClickableNode x;

    public a_2(AbstractClickableNode node, int kind) {
        this.w = kind;
        this.x = node;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls a, and every other kind value, not just 1, calls b.
        switch (w) {
            case 0:
                return AbstractClickableNode.a(this.x);
            default:
                return AbstractClickableNode.b(this.x);
        }
    }
}
