/*
 * Captures the arguments of CallScreenKt.headerCard so that a later call with a Composer replays
 * headerCard with the same values.
 */
package callerid.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.background.CallState;

import common.UnitResult;

import functions.TwoArgFunction;

public final class ComposableWrapper implements TwoArgFunction {
    public final String title;
    public final String subtitle;
    public final CallState icon;
    public final long color;
    public final boolean enabled;
    public final int changedFlags;
    public ComposableWrapper(String str, String str2, CallState callState, long j, boolean z, int i) {
        this.title = str;
        this.subtitle = str2;
        this.icon = callState;
        this.color = j;
        this.enabled = z;
        this.changedFlags = i;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        String str = this.title;
        String str2 = this.subtitle;
        CallState callState = this.icon;
        long j = this.color;
        boolean z = this.enabled;
        // The stored flags get their lowest bit set before updateChangedFlags, so a stored 6
        // becomes 7.
        CallScreenKt.headerCard(str, str2, callState, j, z, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return UnitResult.INSTANCE;
    }
}
