/*
 * Composable body with two modes chosen by kind. Kind 0 draws the stored string as themed text,
 * and any other kind draws the stored vector image as a tinted icon. Both use the stored color and
 * follow the same steps: decode the changed mask, skip when allowed, or else emit the element
 * between optional trace markers. The content field must hold a String for kind 0 and an
 * ImageVector otherwise, or the cast fails.
 */
package app.callerid2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import b9.Unit;

import p9.ComposableFunction2;

public final class ComposeContentLambda implements ComposableFunction2 {
    public final int kind;
    public final Object content;
    /**
     * Packed color value, used as the text color in kind 0 and as the icon tint otherwise.
     */
    public final long color;

    public ComposeContentLambda(Object content, long color, int kind) {
        this.kind = kind;
        this.content = content;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                String content = (String) this.content;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // When the low two bits equal 2 the inputs are unchanged and the composer may
                // skip. For example, changed 2 gives (2 & 3) == 2 and allows skipping, while
                // changed 0 or 3 forces the body to run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace markers run only while a composition trace is active, and each start
                    // must stay paired with the traceEventEnd below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(442042808, intValue, -1, "com.raltelix.android.services.receivers.SmsOverlayUI.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SmsReceiver.kt:413)");
                    }
                    TextStyle bodyMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
                    int ellipsis_gIe3tQ8 = TextOverflow.Companion.getEllipsis_gIe3tQ8();
                    // The text sits inside 12 dp padding on every side, uses bodyMedium from the
                    // current theme, and ends with an ellipsis when it overflows.
                    TextKt.Text_Nvy7gAk(content, PaddingKt.padding_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(12)), color, null, 0L, null, null, null, 0L, null, null, 0L, ellipsis_gIe3tQ8, false, 3, 0, null, bodyMedium, composer, 432, 24960, 110584);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Even when skipping, the group must be consumed so that later slots stay
                    // aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            default:
                ImageVector icon = (ImageVector) this.content;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1046132246, intValue2, -1, "com.raltelix.android.features.call_log.CallLogItem.<anonymous>.<anonymous> (CallLogScreen.kt:190)");
                    }
                    // No content description is passed, so accessibility services treat the icon
                    // as decorative.
                    IconKt.Icon_ww6aTOc(icon, null, null, color, composer2, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.a;
        }
    }
}
