/*
 * Stores every argument of a lazy list call and replays them when invoked with a Composer and an
 * Integer change value. invoke() casts the arrangement and alignment slots to the pair its variant
 * needs. It then passes everything, in the same order and with $changed and $default, to one of
 * two LazyDslKt functions and returns their result.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class LazyColumnContent implements functions.ComposableFunction2 {
    // 0 lays out a vertical list, anything else a horizontal one
    public final int $variant;
    public final Modifier $modifier;
    public final LazyListState $state;
    public final PaddingValues $contentPadding;
    public final boolean $reverseLayout;
    /**
     * Typed as Object because the pair differs by variant: Arrangement.Vertical with
     * Alignment.Horizontal for 0, and Arrangement.Horizontal with Alignment.Vertical otherwise.
     */
    public final Object $arrangement;
    public final Object $alignment;
    public final FlingBehavior $flingBehavior;
    public final boolean $userScrollEnabled;
    public final OverscrollEffect $overscrollEffect;
    public final functions.Callback1 $content;
    /**
     * $changed and $default are forwarded untouched on every invoke. The Integer given to invoke()
     * travels separately as the last argument.
     */
    public final int $changed;
    public final int $default;

    /**
     * The variant is the last constructor argument. Any value other than 0 selects the second
     * branch, so the arrangement and alignment types passed in must match it.
     */
    public LazyColumnContent(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, Object arrangement, Object alignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, functions.Callback1 content, int changed, int defaults, int variant) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$state = state;
        this.$contentPadding = contentPadding;
        this.$reverseLayout = reverseLayout;
        this.$arrangement = arrangement;
        this.$alignment = alignment;
        this.$flingBehavior = flingBehavior;
        this.$userScrollEnabled = userScrollEnabled;
        this.$overscrollEffect = overscrollEffect;
        this.$content = content;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$variant) {
            case 0:
                {
                    // A horizontal arrangement stored under variant 0 fails this cast with
                    // ClassCastException when invoke() runs, not at construction.
                    Arrangement.Vertical vertical = (Arrangement.Vertical) this.$arrangement;
                    Alignment.Horizontal horizontal = (Alignment.Horizontal) this.$alignment;
                    Composer composer = (Composer) composerArg;
                    // Unboxing a null change value throws NullPointerException before anything is
                    // called.
                    int intValue = (Integer) changedArg;
                    return LazyDslKt.d(this.$modifier, this.$state, this.$contentPadding, this.$reverseLayout, vertical, horizontal, this.$flingBehavior,
                            this.$userScrollEnabled, this.$overscrollEffect, this.$content, this.$changed, this.$default, composer, intValue);
                }
            default:
                {
                    // Here the arrangement slot is read as horizontal and the alignment slot as
                    // vertical, the reverse of the first branch.
                    Arrangement.Horizontal horizontal = (Arrangement.Horizontal) this.$arrangement;
                    Alignment.Vertical vertical = (Alignment.Vertical) this.$alignment;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return LazyDslKt.f(this.$modifier, this.$state, this.$contentPadding, this.$reverseLayout, horizontal, vertical, this.$flingBehavior,
                            this.$userScrollEnabled, this.$overscrollEffect, this.$content, this.$changed, this.$default, composer, intValue);
                }
        }
    }
}
