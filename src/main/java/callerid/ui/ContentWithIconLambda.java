/*
 * Captures the arguments of CallScreenKt.bigRoundButton, which are an icon, tint, label, callback
 * and float, and replays that call with the Composer it is given.
 */
package callerid.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import common.UnitResult;

import functions.NoArgFunction;
import functions.TwoArgFunction;

public final class ContentWithIconLambda implements TwoArgFunction {
    public final ImageVector vector;
    public final long tint;
    public final String label;
    public final NoArgFunction content;
    public final float alpha;
    public final int changedFlags;
    public ContentWithIconLambda(ImageVector vector, long j, String str, NoArgFunction content, float f, int i) {
        this.vector = vector;
        this.tint = j;
        this.label = str;
        this.content = content;
        this.alpha = f;
        this.changedFlags = i;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        ImageVector imageVector = this.vector;
        long j = this.tint;
        String str = this.label;
        NoArgFunction content = this.content;
        float f = this.alpha;
        // The stored flags gain their lowest bit before updateChangedFlags, so 0 becomes 1 and odd
        // values stay as they are.
        CallScreenKt.bigRoundButton(imageVector, j, str, content, f, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return UnitResult.INSTANCE;
    }
}
