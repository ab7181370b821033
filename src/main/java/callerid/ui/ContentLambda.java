/*
 * Captures the arguments of CallScreenKt.smallControl, including a click callback, and replays
 * that call with whatever Composer it is given.
 */
package callerid.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import common.UnitResult;

import functions.NoArgFunction;
import functions.TwoArgFunction;

public final class ContentLambda implements TwoArgFunction {
    public final ImageVector vector;
    public final String label;
    public final NoArgFunction content;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;
    public final int extraFlags;
    public ContentLambda(ImageVector vector, String str, NoArgFunction content, boolean z, boolean z2, int i, int i2) {
        this.vector = vector;
        this.label = str;
        this.content = content;
        this.enabled = z;
        this.selected = z2;
        this.changedFlags = i;
        this.extraFlags = i2;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        ImageVector imageVector = this.vector;
        String str = this.label;
        NoArgFunction content = this.content;
        boolean z = this.enabled;
        boolean z2 = this.selected;
        // Only changedFlags gets the lowest bit set and goes through updateChangedFlags, while
        // extraFlags passes unchanged, so stored 4 and 2 arrive as updateChangedFlags(5) and 2.
        CallScreenKt.smallControl(imageVector, str, content, z, z2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return UnitResult.INSTANCE;
    }
}
