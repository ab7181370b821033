/*
 * Stateless one-argument adapter whose only field, the kind, picks which of nine static helpers
 * receives the argument. Each branch casts the argument to the parameter type of its target, so
 * the kind fixes what invoke may be given.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import functions.Callback1;

public final class x implements Callback1 {
    // Selects which of the forwarded calls this instance performs.
    public final int w;

    @Override
    public final Object invoke(Object arg) {
        switch (w) {
            case 0:
                return ImageKt$Image$1$1.a((Placeable.PlacementScope) arg);
            case 1:
                // Kind 1 expects a boxed Long and kind 8 a boxed Integer, while the other kinds
                // take Compose or Android view objects.
                return MagnifierNode$onAttach$1.b((Long) arg);
            case 2:
                return AndroidExternalSurface_androidKt.b((SurfaceView) arg);
            case 3:
                return AndroidExternalSurface_androidKt.c((Context) arg);
            case 4:
                return AndroidExternalSurface_androidKt.f((TextureView) arg);
            case 5:
                return BorderKt.b((ContentDrawScope) arg);
            case 6:
                return OverscrollKt.a((CompositionLocalAccessorScope) arg);
            case 7:
                return ProgressSemanticsKt.b((SemanticsPropertyReceiver) arg);
            default:
                // Any kind outside 0 to 7 lands here, so an unlisted kind throws
                // ClassCastException unless the argument is an Integer.
                return ScrollState.c((Integer) arg);
        }
    }

    public x(int kind) {
        this.w = kind;
    }
}
