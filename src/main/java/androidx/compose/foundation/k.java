/*
 * Captures the arguments of one of three composable calls, BasicTooltipKt.b, DatePickerKt.m or
 * SegmentedButtonDefaults.a, and replays them when invoked with a Composer and an Integer of
 * changed flags. Each constructor fixes the kind through its parameter types, and invoke casts the
 * shared Object slots back to the types that kind needs.
 */
package androidx.compose.foundation;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.ComposableFunction2;
import functions.NodeFactory;

public final class k implements ComposableFunction2 {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final Object C;
    public final boolean x;
    public final ComposableFunction2 z;
    /**
     * y holds a Modifier for kinds 0 and 1 but a second ComposableFunction2 for kind 2, so the
     * cast in invoke depends on the kind.
     */
    public final Object y;
    public final int A;
    public final int B;

    public k(SegmentedButtonDefaults defaults, boolean x, ComposableFunction2 z, ComposableFunction2 y, int flags, int changedFlags) {
        this.w = 2;
        this.C = defaults;
        this.x = x;
        this.z = z;
        this.y = y;
        this.A = flags;
        this.B = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (w) {
            case 0:
                // Argument order differs by branch. The boolean x comes first in the tooltip call
                // but second in the other two, and z moves ahead of y only in the segmented-button
                // call.
                return BasicTooltipKt.b(this.x, (BasicTooltipState) this.C, (Modifier) this.y, this.z, this.A, this.B, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return DatePickerKt.m((NodeFactory) this.C, this.x, (Modifier) this.y, this.z, this.A, this.B, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SegmentedButtonDefaults.a((SegmentedButtonDefaults) this.C, this.x, this.z, (ComposableFunction2) this.y, this.A, this.B, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    public k(NodeFactory factory, boolean x, Modifier y, ComposableFunction2 z, int flags, int changedFlags) {
        this.w = 1;
        this.C = factory;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = flags;
        this.B = changedFlags;
    }

    public k(boolean x, BasicTooltipState state, Modifier y, ComposableFunction2 z, int flags, int changedFlags) {
        this.w = 0;
        this.x = x;
        this.C = state;
        this.y = y;
        this.z = z;
        this.A = flags;
        this.B = changedFlags;
    }
}
