/*
 * Binds a CombinedClickableNode to a callback that takes an Offset, and forwards both to one of
 * three static helpers on CombinedClickableNode$createPointerInputNodeIfNeeded$1.
 */
package androidx.compose.foundation;

import androidx.compose.ui.geometry.Offset;

import functions.Callback1;

public final class v_2 implements Callback1 {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final CombinedClickableNode x;

    @Override
    public final Object invoke(Object offset) {
        // The helper letters do not follow the kind number: kind 0 calls b, kind 1 calls c, and
        // every other kind calls a.
        switch (w) {
            case 0:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.b(this.x, (Offset) offset);
            case 1:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.c(this.x, (Offset) offset);
            default:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.a(this.x, (Offset) offset);
        }
    }

    public v_2(CombinedClickableNode node, int kind) {
        this.w = kind;
        this.x = node;
    }
}
