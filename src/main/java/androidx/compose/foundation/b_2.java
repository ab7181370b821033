/*
 * Binds two captured objects to a one-argument callback. invoke passes them, together with the
 * argument it receives, to a static helper chosen by kind, and casts all three to that helper's
 * parameter types.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;

import functions.Callback1;

public final class b_2 implements Callback1 {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    /**
     * x and y are typed as Object so that one class can serve five helpers. Kind 2, for example,
     * needs a Path in x, a Brush in y and a ContentDrawScope argument.
     */
    public final Object x;
    public final Object y;

    @Override
    public final Object invoke(Object arg) {
        switch (w) {
            case 0:
                return AndroidExternalSurface_androidKt.a((Callback1) this.x, (AndroidExternalSurfaceState) this.y, (Context) arg);
            case 1:
                return MarqueeModifierNode.b((Placeable) this.x, (MarqueeModifierNode) this.y, (Placeable.PlacementScope) arg);
            case 2:
                return BorderModifierNode.d((Path) this.x, (Brush) this.y, (ContentDrawScope) arg);
            case 3:
                return BorderModifierNode.b((Outline.Generic) this.x, (Brush) this.y, (ContentDrawScope) arg);
            // Any kind other than 0 to 3 reaches the FocusableNode branch, whose argument must be
            // a Throwable.
            default:
                return FocusableNode.b((MutableInteractionSource) this.x, (Interaction) this.y, (Throwable) arg);
        }
    }

    public b_2(int kind, Object first, Object second) {
        this.w = kind;
        this.x = first;
        this.y = second;
    }
}
