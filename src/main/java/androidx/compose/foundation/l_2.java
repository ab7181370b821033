package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import functions.ComposableFunction2;

/**
 * Holds the nine arguments of a tooltip composable and replays them, with a Composer and an
 * Integer of changed flags, when invoked.
 */
public final class l_2 implements ComposableFunction2 {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final PopupPositionProvider x;
    public final ComposableFunction2 y;
    public final BasicTooltipState z;
    public final Modifier A;
    public final boolean B;
    public final boolean C;
    public final ComposableFunction2 D;
    public final int E;
    public final int F;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches pass the same arguments in the same order and differ only in their target:
        // BasicTooltipKt.a for kind 0 and BasicTooltip_androidKt.a for any other kind.
        switch (w) {
            case 0:
                return BasicTooltipKt.a(this.x, this.y, this.z, this.A, this.B, this.C, this.D, this.E, this.F, (Composer) composer, ((Integer) changed).intValue());
            default:
                return BasicTooltip_androidKt.a(this.x, this.y, this.z, this.A, this.B, this.C, this.D, this.E, this.F, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * The kind is an explicit last parameter rather than implied by argument order, so callers
     * choose the target directly. Passing 5, for example, still reaches BasicTooltip_androidKt.a.
     */
    public l_2(PopupPositionProvider popupPositionProvider, ComposableFunction2 tooltip, BasicTooltipState state, Modifier modifier, boolean focusable, boolean enableUserInput, ComposableFunction2 content, int flags, int changedFlags, int kind) {
        this.w = kind;
        this.x = popupPositionProvider;
        this.y = tooltip;
        this.z = state;
        this.A = modifier;
        this.B = focusable;
        this.C = enableUserInput;
        this.D = content;
        this.E = flags;
        this.F = changedFlags;
    }
}
