/*
 * Wraps a one-argument callback whose argument type depends on the variant: a
 * Placeable.PlacementScope for 0 and 1, and a SemanticsPropertyReceiver otherwise. invoke()
 * forwards the two stored objects and the orientation flag, together with that argument, to a
 * list, grid or pager helper and returns its result.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.ui.composables.CoroutineScope;

import java.util.List;

public final class MeasureBlock implements functions.Callback1 {
    // 0 and 1 place list or grid items, 2 applies pager semantics
    public final int $variant;
    public final Object $first;
    public final Object $second;
    public final boolean $isVertical;

    /**
     * Builds the List-based variants. Passing 2 or more here would send the lists to the pager
     * branch, where the PagerState cast fails.
     */
    public MeasureBlock(List first, List second, boolean isVertical, int variant) {
        this.$variant = variant;
        this.$first = first;
        this.$second = second;
        this.$isVertical = isVertical;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$variant) {
            case 0:
                return LazyListMeasureKt.b((List) this.$first, (List) this.$second, this.$isVertical, (Placeable.PlacementScope) arg);
            case 1:
                return LazyGridMeasureKt.a((List) this.$first, (List) this.$second, this.$isVertical, (Placeable.PlacementScope) arg);
            default:
                {
                    PagerState state = (PagerState) this.$first;
                    CoroutineScope scope = (CoroutineScope) this.$second;
                    // The argument order differs from the list branches: the orientation flag
                    // comes first, then state, scope and receiver.
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                    return PagerKt.g(this.$isVertical, state, scope, receiver);
                }
        }
    }

    /**
     * Fixes the variant at 2 and stores the state and scope in the generic slots, so the pager
     * branch's casts match.
     */
    public MeasureBlock(boolean isVertical, PagerState state, CoroutineScope scope) {
        this.$variant = 2;
        this.$isVertical = isVertical;
        this.$first = state;
        this.$second = scope;
    }
}
