/*
 * Defers placement of measured items until a PlacementScope is available. invoke() receives the
 * scope and passes it, after the measured line state, the two item lists and the reverse-layout
 * flag, to a list or grid helper chosen by variant, returning its result.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

public final class MeasureLambda implements functions.Callback1 {
    // 0 places list items, anything else grid items
    public final int $variant;
    /**
     * Set once and passed on by reference on every invoke, so each placement pass sees the same
     * lists and state objects.
     */
    public final MutableState $measuredLine;
    public final List $itemsBefore;
    public final List $itemsAfter;
    public final boolean $reverseLayout;

    /**
     * Any variant other than 0 selects the grid helper, for example 1 or 5.
     */
    public MeasureLambda(MutableState measuredLine, List itemsBefore, List itemsAfter, boolean reverseLayout, int variant) {
        this.$variant = variant;
        this.$measuredLine = measuredLine;
        this.$itemsBefore = itemsBefore;
        this.$itemsAfter = itemsAfter;
        this.$reverseLayout = reverseLayout;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        switch (this.$variant) {
            case 0:
                {
                    boolean reverseLayout = this.$reverseLayout;
                    // A non-PlacementScope argument throws ClassCastException before the helper
                    // runs.
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
                    return LazyListMeasureKt.d(this.$measuredLine, this.$itemsBefore, this.$itemsAfter, reverseLayout, scope);
                }
            default:
                {
                    boolean reverseLayout = this.$reverseLayout;
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
                    return LazyGridMeasureKt.c(this.$measuredLine, this.$itemsBefore, this.$itemsAfter, reverseLayout, scope);
                }
        }
    }
}
