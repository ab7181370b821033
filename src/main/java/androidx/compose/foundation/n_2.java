/*
 * Captures a string and, when invoked with a SemanticsPropertyReceiver, hands both to a static
 * helper. Kind 0 goes to BasicTooltipKt$TooltipPopup$2.a, kind 1 to CanvasKt.c, and any other kind
 * to ImageKt.a.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import functions.Callback1;

public final class n_2 implements Callback1 {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final String x;

    /**
     * The receiver is cast without a check, so a non-null argument of another type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object receiver) {
        switch (w) {
            case 0:
                return BasicTooltipKt$TooltipPopup$2.a(this.x, (SemanticsPropertyReceiver) receiver);
            case 1:
                return CanvasKt.c(this.x, (SemanticsPropertyReceiver) receiver);
            default:
                return ImageKt.a(this.x, (SemanticsPropertyReceiver) receiver);
        }
    }

    public n_2(String text, int kind) {
        this.w = kind;
        this.x = text;
    }
}
