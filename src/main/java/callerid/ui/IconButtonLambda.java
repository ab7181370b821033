/*
 * Draws one icon with the label as its content description, in one of three styles picked by
 * switchIndex. Index 0 gives a 28 dp icon with the default tint, while index 1 and every other
 * index apply no size modifier and tint with the theme's primary color. Each branch runs the same
 * skip check on the changed flags and brackets the drawing with trace calls.
 */
package callerid.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import common.UnitResult;

import functions.TwoArgFunction;

public final class IconButtonLambda implements TwoArgFunction {
    public final ImageVector vector;
    public final String label;
    public final int switchIndex;
    public IconButtonLambda(ImageVector vector, String str, int i) {
        this.switchIndex = i;
        this.vector = vector;
        this.label = str;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Default trace label for index 0; the other branches overwrite it before use.
        String str = "com.raltelix.android.features.call_ui.composables.SmallControl.<anonymous>.<anonymous> (CallScreen.kt:418)";
        int intValue = (Integer) obj2;
        Composer composer = (Composer) obj;
        String label;
        ImageVector vector;
        switch (this.switchIndex) {
            case 0:
                // intValue 6 has low bits 2, so the first argument is false, while intValue 3
                // makes it true; when shouldExecute returns false the group is skipped instead of
                // drawn.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // traceEventStart and traceEventEnd each run only while tracing is active, and
                    // both use the same check so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(874934850, intValue, -1, str);
                    }
                    label = this.label;
                    vector = this.vector;
                    // Only this branch applies the 28 dp size modifier, and it passes 0 as the
                    // tint.
                    IconKt.Icon_ww6aTOc(vector, label, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(28)), 0, composer, 384, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 1:
                str = "com.raltelix.android.features.post_call.ActionButton.<anonymous>.<anonymous> (PostCallSummaryActivity.kt:385)";
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(358944802, intValue, -1, str);
                    }
                    label = this.label;
                    vector = this.vector;
                    // Reads the primary color through the composer, so the tint follows the
                    // current MaterialTheme color scheme.
                    IconKt.Icon_ww6aTOc(vector, label, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            // Any index other than 0 and 1 lands here and draws the same way as index 1, under its
            // own trace key and label.
            default:
                str = "com.raltelix.android.features.sms_summary.SmsActionButton.<anonymous>.<anonymous> (WelbeDorActivity.kt:322)";
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(57326091, intValue, -1, str);
                    }
                    label = this.label;
                    vector = this.vector;
                    IconKt.Icon_ww6aTOc(vector, label, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
        }
    }
}
