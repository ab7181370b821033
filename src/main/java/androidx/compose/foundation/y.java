package androidx.compose.foundation;

import functions.NodeFactory;

/**
 * Stateless lambda that returns a default value from one of two providers.
 */
public final class y implements NodeFactory {
    // Selects which of the forwarded calls this instance performs.
    public final int w;

    @Override
    public final Object invoke() {
        switch (w) {
            case 0:
                return IndicationKt.a();
            default:
                return OverscrollConfiguration_androidKt.a();
        }
    }

    public y(int kind) {
        this.w = kind;
    }
}
