/*
 * Draws a white icon for a round button, sized from the stored float and labelled with the content
 * description, and skips the group when shouldExecute returns false.
 */
package callerid.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import common.UnitResult;

import functions.TwoArgFunction;

public final class RoundButtonLambda implements TwoArgFunction {
    public final float sizeFraction;
    public final ImageVector vector;
    public final String contentDescription;
    public RoundButtonLambda(float f, ImageVector vector, String str) {
        this.sizeFraction = f;
        this.vector = vector;
        this.contentDescription = str;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Low bits 2, as with intValue 2 or 6, make the first argument false; 1 & intValue passes
        // only the lowest bit.
        if (composer.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(819030077, intValue, -1, "com.raltelix.android.features.call_ui.composables.BigRoundButton.<anonymous>.<anonymous> (CallScreen.kt:441)");
            }
            // The icon size is sizeFraction times 0.42 in dp, so 72 gives about 30.24 dp and 0
            // gives a zero-size icon.
            IconKt.Icon_ww6aTOc(this.vector, this.contentDescription, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(this.sizeFraction * 0.42F)), Color.Companion.getWhite_0d7_KjU(), composer, 3072, 0);
            // The trace is closed only under the same check that opened it.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
