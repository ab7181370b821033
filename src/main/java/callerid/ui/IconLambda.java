/*
 * Draws a bare icon with no content description for one of three places chosen by switchIndex.
 * Every branch makes the same Icon call and differs only in the trace key and source label it
 * reports, and each skips its group when shouldExecute returns false.
 */
package callerid.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import common.UnitResult;

import functions.TwoArgFunction;

public final class IconLambda implements TwoArgFunction {
    public final ImageVector vector;
    public final int switchIndex;
    public IconLambda(ImageVector vector, int i) {
        this.switchIndex = i;
        this.vector = vector;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchIndex = this.switchIndex;
        // str serves index 0 and str2 the default branch; index 1 passes its label inline.
        String str = "com.raltelix.android.features.call_ui.composables.HeaderCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallScreen.kt:218)";
        String str2 = "com.raltelix.android.features.call_ui.composables.ActionChip.<anonymous> (CallerIdResultView.kt:322)";
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (switchIndex) {
            case 0:
                // Low two bits equal to 2, as with intValue 2 or 10, make the first argument
                // false, and values such as 3 make it true; a false result skips to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end are each guarded by the same check, which keeps them
                        // paired.
                        ComposerKt.traceEventStart(-753912884, intValue, -1, str);
                    }
                    // Null content description and no modifier; all three branches use these same
                    // fixed arguments.
                    IconKt.Icon_ww6aTOc(this.vector, null, null, 0, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2115045309, intValue, -1, "com.raltelix.android.features.call_ui.composables.AudioRouteSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallScreen.kt:548)");
                    }
                    IconKt.Icon_ww6aTOc(this.vector, null, null, 0, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            // Any index other than 0 and 1 ends up here, not only 2.
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(827359556, intValue, -1, str2);
                    }
                    IconKt.Icon_ww6aTOc(this.vector, null, null, 0, composer, 48, 12);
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
