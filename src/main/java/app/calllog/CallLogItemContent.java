/*
 * Builds the body of a call-log item's action button when the Compose runtime invokes it. It
 * remembers a click callback made from the stored context and entry, then draws an icon button
 * whose content shows the stored icon in the stored tint. The callback is rebuilt only when the
 * context instance or the entry changes, so recompositions with the same inputs reuse the same
 * object.
 */
package app.calllog;

import android.content.Context;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.callerid2.ComposeContentLambda;

import b9.e0;

import calllog.CallLogEntry;

import io.ContactMessageLambda;

public final class CallLogItemContent implements p9.n_2 {

    public final Context context;
    public final CallLogEntry entry;
    public final ImageVector icon;
    public final long tint;

    public CallLogItemContent(final Context context, final CallLogEntry entry, final ImageVector icon, final long tint) {
        this.context = context;
        this.entry = entry;
        this.icon = icon;
        this.tint = tint;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        Composer composerVar = (Composer)composer;
        int value = (Integer)changed;
        // The body runs unless the low two bits of changed equal 2, meaning no inputs changed, and
        // the composer also agrees to skip; in that case the group is skipped in the else branch.
        if (composerVar.shouldExecute((value & 3) != 2, value & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1770009588, value, -1, "com.raltelix.android.features.call_log.CallLogItem.<anonymous> (CallLogScreen.kt:186)");
            }

            Context itemContext = this.context;
            // Both inputs are compared and the results are OR-ed together, so a change in either
            // one rebuilds the callback.
            boolean inputsChanged = composerVar.changedInstance(itemContext);
            CallLogEntry itemEntry = this.entry;
            inputsChanged |= composerVar.changed(itemEntry);
            Object remembered = composerVar.rememberedValue();
            // A new ContactMessageLambda is created when an input changed or nothing has been
            // remembered yet, as on the first composition; otherwise the stored instance is
            // reused.
            if (inputsChanged || remembered == Composer.Companion_2.getEmpty()) {
                Object clickAction = new ContactMessageLambda(9, itemContext, itemEntry);
                remembered = clickAction;
                composerVar.updateRememberedValue(clickAction);
            }

            p9.a_2 onClick = (p9.a_2)remembered;
            // The icon content is itself a remembered composable lambda under a fixed key, so it
            // keeps its identity across recompositions while reading the current icon and tint.
            IconButtonKt.IconButton(onClick, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(1046132246, true, new ComposeContentLambda(this.icon, this.tint, 1), composerVar, 54), composerVar, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerVar.skipToGroupEnd();
        }
        return e0.a;
    }
}
