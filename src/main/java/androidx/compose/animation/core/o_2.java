package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

/**
 * Only two callbacks are picked here, with w of 0 going to TransitionKt.h and any other value
 * going to TransitionKt.c; both get the same transition.
 */
public final class o_2 implements p9.k {
    public final Transition x;
    public final int w;

    public o_2(Transition transition, int i) {
        this.w = i;
        this.x = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.w) {
            case 0:
                // The incoming object is cast to DisposableEffectScope, so any other type gives
                // ClassCastException.
                return TransitionKt.h(this.x, (DisposableEffectScope) obj);
            default:
                return TransitionKt.c(this.x, (DisposableEffectScope) obj);
        }
    }
}
