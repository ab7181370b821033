/*
 * Wraps a Modifier.Node as a NodeFactory whose invoke forwards to a static helper picked by kind.
 * The helpers are CombinedClickableNode.c, MarqueeModifierNode$runAnimation$2.b, and
 * ScrollingContainerNode.a for any other kind.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import functions.NodeFactory;

public final class u implements NodeFactory {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final Modifier.Node x;

    public u(int kind, Modifier.Node node) {
        this.w = kind;
        this.x = node;
    }

    @Override
    public final Object invoke() {
        switch (w) {
            case 0:
                // The node is stored as the common Modifier.Node type and cast here, so it must be
                // the subclass that the kind expects.
                return CombinedClickableNode.c((CombinedClickableNode) this.x);
            case 1:
                return MarqueeModifierNode$runAnimation$2.b((MarqueeModifierNode) this.x);
            default:
                return ScrollingContainerNode.a((ScrollingContainerNode) this.x);
        }
    }
}
