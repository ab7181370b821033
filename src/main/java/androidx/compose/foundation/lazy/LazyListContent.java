/*
 * Captures the arguments of a lazy list call in either axis, or of an icon toggle button call, and
 * replays them when invoked with a Composer and an Integer change value. Two constructors fill the
 * same twelve fields in different orders. invoke() casts the generic slots back to the types its
 * variant needs and forwards them with $changed and $default to LazyDslKt or IconButtonKt,
 * returning the result. The two booleans and the callback change meaning between the list variants
 * and the button variant.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class LazyListContent implements functions.ComposableFunction2 {
    // Selects which composable invoke() calls; the slots below are typed per variant
    public final int $variant;
    public final Modifier $modifier;
    public final Object $first;
    public final Object $second;
    /**
     * $flag is reverseLayout for variants 0 and 1 and the checked value for the toggle button.
     */
    public final boolean $flag;
    public final Object $third;
    public final Object $fourth;
    public final Object $fifth;
    /**
     * $secondFlag carries userScrollEnabled for the list variants and the enabled value for the
     * toggle button. $callback is the list content or the onCheckedChange handler.
     */
    public final boolean $secondFlag;
    public final functions.Callback1 $callback;
    public final int $changed;
    public final int $default;

    /**
     * Meant for variants 0 and 1. With any other value invoke() takes the toggle branch and casts
     * the LazyListState in $first to Shape.
     */
    public LazyListContent(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, Object arrangement, Object alignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, functions.Callback1 content, int changed, int defaults, int variant) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$first = state;
        this.$second = contentPadding;
        this.$flag = reverseLayout;
        this.$third = arrangement;
        this.$fourth = alignment;
        this.$fifth = flingBehavior;
        this.$secondFlag = userScrollEnabled;
        this.$callback = content;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$variant) {
            case 0:
                {
                    LazyListState state = (LazyListState) this.$first;
                    PaddingValues contentPadding = (PaddingValues) this.$second;
                    // Variant 0 reads a vertical arrangement with a horizontal alignment, and
                    // variant 1 reads the same slots the opposite way, so the stored pair must
                    // match the variant.
                    Arrangement.Vertical vertical = (Arrangement.Vertical) this.$third;
                    Alignment.Horizontal horizontal = (Alignment.Horizontal) this.$fourth;
                    FlingBehavior flingBehavior = (FlingBehavior) this.$fifth;
                    Composer composer = (Composer) composerArg;
                    // A null change value throws NullPointerException when unboxed here.
                    int intValue = (Integer) changedArg;
                    return LazyDslKt.c(this.$modifier, state, contentPadding, this.$flag, vertical, horizontal, flingBehavior, this.$secondFlag, this.$callback,
                            this.$changed, this.$default, composer, intValue);
                }
            case 1:
                {
                    LazyListState state = (LazyListState) this.$first;
                    PaddingValues contentPadding = (PaddingValues) this.$second;
                    Arrangement.Horizontal horizontal = (Arrangement.Horizontal) this.$third;
                    Alignment.Vertical vertical = (Alignment.Vertical) this.$fourth;
                    FlingBehavior flingBehavior = (FlingBehavior) this.$fifth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return LazyDslKt.b(this.$modifier, state, contentPadding, this.$flag, horizontal, vertical, flingBehavior, this.$secondFlag, this.$callback,
                            this.$changed, this.$default, composer, intValue);
                }
            default:
                {
                    // In the toggle branch $first to $fifth hold shape, colors, border,
                    // interaction source and content, in that order, rather than the list
                    // arguments.
                    Shape shape = (Shape) this.$first;
                    IconToggleButtonColors colors = (IconToggleButtonColors) this.$second;
                    BorderStroke border = (BorderStroke) this.$third;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.$fourth;
                    functions.ComposableFunction2 content = (functions.ComposableFunction2) this.$fifth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // The checked state and its handler lead the argument list, ahead of the
                    // modifier and the enabled flag.
                    return IconButtonKt.l(this.$flag, this.$callback, this.$modifier, this.$secondFlag, shape, colors, border, interactionSource, content,
                            this.$changed, this.$default, composer, intValue);
                }
        }
    }

    /**
     * Fixes the variant at 2, so the toggle-button arguments built here reach the default branch.
     */
    public LazyListContent(boolean checked, functions.Callback1 onCheckedChange, Modifier modifier, boolean enabled, Shape shape, IconToggleButtonColors colors,
            BorderStroke border, MutableInteractionSource interactionSource, functions.ComposableFunction2 content, int changed, int defaults) {
        this.$variant = 2;
        this.$flag = checked;
        this.$callback = onCheckedChange;
        this.$modifier = modifier;
        this.$secondFlag = enabled;
        this.$first = shape;
        this.$second = colors;
        this.$third = border;
        this.$fourth = interactionSource;
        this.$fifth = content;
        this.$changed = changed;
        this.$default = defaults;
    }
}
