/*
 * Captures the arguments of one composable call and replays them when invoked with a Composer and
 * an Integer change value. Four constructors fill the same eleven fields in different orders,
 * reusing the six generic Object slots for whatever that call needs. invoke() reads the variant,
 * casts each slot back to the type its branch expects, and forwards everything with $changed and
 * $default to a function in LazyDslKt, CardKt, CheckboxKt, DatePickerKt, DateRangePickerKt or
 * IconButtonKt, returning its result. Slot contents and variant must therefore agree, or a cast
 * fails when invoke() runs.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import lang.ContentLambda;

public final class LazyComponentContent implements functions.ComposableFunction2 {
    // Selects which composable invoke() calls; the slots below are typed per variant
    public final int $variant;
    public final Modifier $modifier;
    /**
     * Generic slots whose type depends on the variant. For example, $first holds a LazyListState
     * for 0 and 1, a click callback for 2 and the default branch, a ToggleableState for 3, and a
     * picker state for 4 and 5.
     */
    public final Object $first;
    public final Object $second;
    /**
     * $flag is the reverseLayout value for variants 0 and 1. Other variants forward it in the
     * position their target function takes it, such as right after the modifier for CardKt.f and
     * CheckboxKt.c.
     */
    public final boolean $flag;
    public final Object $third;
    public final Object $fourth;
    public final Object $fifth;
    public final Object $sixth;
    public final int $changed;
    public final int $default;

    /**
     * Builds the list variants 0 and 1, which is what the parameter names describe. Any other
     * variant makes invoke() cast the LazyListState in $first to another branch's type.
     */
    public LazyComponentContent(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, Object arrangement, Object alignment,
            FlingBehavior flingBehavior, functions.Callback1 content, int changed, int defaults, int variant) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$first = state;
        this.$second = contentPadding;
        this.$flag = reverseLayout;
        this.$third = arrangement;
        this.$fourth = alignment;
        this.$fifth = flingBehavior;
        this.$sixth = content;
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
                    // For variant 0 the arrangement must be vertical and the alignment horizontal.
                    // Variant 1 below reads the same two slots the other way round.
                    Arrangement.Vertical vertical = (Arrangement.Vertical) this.$third;
                    Alignment.Horizontal horizontal = (Alignment.Horizontal) this.$fourth;
                    FlingBehavior flingBehavior = (FlingBehavior) this.$fifth;
                    functions.Callback1 content = (functions.Callback1) this.$sixth;
                    Composer composer = (Composer) composerArg;
                    // Unboxing a null change value throws NullPointerException before the call is
                    // made.
                    int intValue = (Integer) changedArg;
                    return LazyDslKt.a(this.$modifier, state, contentPadding, this.$flag, vertical, horizontal, flingBehavior, content, this.$changed, this.$default, composer, intValue);
                }
            case 1:
                {
                    LazyListState state = (LazyListState) this.$first;
                    PaddingValues contentPadding = (PaddingValues) this.$second;
                    Arrangement.Horizontal horizontal = (Arrangement.Horizontal) this.$third;
                    Alignment.Vertical vertical = (Alignment.Vertical) this.$fourth;
                    FlingBehavior flingBehavior = (FlingBehavior) this.$fifth;
                    functions.Callback1 content = (functions.Callback1) this.$sixth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return LazyDslKt.e(this.$modifier, state, contentPadding, this.$flag, horizontal, vertical, flingBehavior, content, this.$changed, this.$default, composer, intValue);
                }
            case 2:
                {
                    functions.NodeFactory onClick = (functions.NodeFactory) this.$first;
                    Shape shape = (Shape) this.$second;
                    CardColors colors = (CardColors) this.$third;
                    CardElevation elevation = (CardElevation) this.$fourth;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.$fifth;
                    // This branch casts the content slot to a three-argument composable, while the
                    // default branch casts the same slot to a two-argument one. The ContentLambda
                    // given to the last constructor must therefore implement whichever one the
                    // variant needs.
                    functions.ComposableFunction3 content = (functions.ComposableFunction3) this.$sixth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return CardKt.f(onClick, this.$modifier, this.$flag, shape, colors, elevation, interactionSource, content, this.$changed, this.$default, composer, intValue);
                }
            case 3:
                {
                    ToggleableState state = (ToggleableState) this.$first;
                    functions.NodeFactory onClick = (functions.NodeFactory) this.$second;
                    // Slots three and four both hold Stroke values and are forwarded in that
                    // order, so swapping them at construction swaps them in the call.
                    Stroke firstStroke = (Stroke) this.$third;
                    Stroke secondStroke = (Stroke) this.$fourth;
                    CheckboxColors colors = (CheckboxColors) this.$fifth;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.$sixth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Unlike the card and icon-button calls, this one passes the modifier and flag
                    // after the state, click handler and strokes.
                    return CheckboxKt.c(state, onClick, firstStroke, secondStroke, this.$modifier, this.$flag, colors, interactionSource, this.$changed, this.$default, composer, intValue);
                }
            case 4:
                {
                    DatePickerState state = (DatePickerState) this.$first;
                    DatePickerFormatter formatter = (DatePickerFormatter) this.$second;
                    DatePickerColors colors = (DatePickerColors) this.$third;
                    // The two composable slots are forwarded in the order they were stored,
                    // followed by $flag and the focus requester.
                    functions.ComposableFunction2 firstSlot = (functions.ComposableFunction2) this.$fourth;
                    functions.ComposableFunction2 secondSlot = (functions.ComposableFunction2) this.$fifth;
                    FocusRequester focusRequester = (FocusRequester) this.$sixth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return DatePickerKt.D(state, this.$modifier, formatter, colors, firstSlot, secondSlot, this.$flag, focusRequester, this.$changed, this.$default, composer, intValue);
                }
            case 5:
                {
                    // Same slot layout as variant 4, differing only in the state type and the
                    // target function, so one shared constructor can build either.
                    DateRangePickerState state = (DateRangePickerState) this.$first;
                    DatePickerFormatter formatter = (DatePickerFormatter) this.$second;
                    DatePickerColors colors = (DatePickerColors) this.$third;
                    functions.ComposableFunction2 firstSlot = (functions.ComposableFunction2) this.$fourth;
                    functions.ComposableFunction2 secondSlot = (functions.ComposableFunction2) this.$fifth;
                    FocusRequester focusRequester = (FocusRequester) this.$sixth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return DateRangePickerKt.e(state, this.$modifier, formatter, colors, firstSlot, secondSlot, this.$flag, focusRequester, this.$changed, this.$default, composer, intValue);
                }
            default:
                {
                    // Every variant other than 0 to 5 lands here, for example 6. This branch
                    // treats $fourth as a BorderStroke where variant 2 treats it as a
                    // CardElevation.
                    functions.NodeFactory onClick = (functions.NodeFactory) this.$first;
                    Shape shape = (Shape) this.$second;
                    IconButtonColors colors = (IconButtonColors) this.$third;
                    BorderStroke border = (BorderStroke) this.$fourth;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.$fifth;
                    functions.ComposableFunction2 content = (functions.ComposableFunction2) this.$sixth;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return IconButtonKt.s(onClick, this.$modifier, this.$flag, shape, colors, border, interactionSource, content, this.$changed, this.$default, composer, intValue);
                }
        }
    }

    /**
     * Fixes the variant at 3, so checkbox arguments built here cannot be paired with another
     * branch.
     */
    public LazyComponentContent(ToggleableState state, functions.NodeFactory onClick, Stroke firstStroke, Stroke secondStroke, Modifier modifier, boolean enabled,
            CheckboxColors colors, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.$variant = 3;
        this.$first = state;
        this.$second = onClick;
        this.$third = firstStroke;
        this.$fourth = secondStroke;
        this.$modifier = modifier;
        this.$flag = enabled;
        this.$fifth = colors;
        this.$sixth = interactionSource;
        this.$changed = changed;
        this.$default = defaults;
    }

    /**
     * Meant for variants 4 and 5. The state is an Object because it is a DatePickerState for 4 and
     * a DateRangePickerState for 5; any other variant fails the cast of $first in invoke().
     */
    public LazyComponentContent(Object state, Modifier modifier, DatePickerFormatter formatter, DatePickerColors colors, functions.ComposableFunction2 firstSlot,
            functions.ComposableFunction2 secondSlot, boolean flag, FocusRequester focusRequester, int changed, int defaults, int variant) {
        this.$variant = variant;
        this.$first = state;
        this.$modifier = modifier;
        this.$second = formatter;
        this.$third = colors;
        this.$fourth = firstSlot;
        this.$fifth = secondSlot;
        this.$flag = flag;
        this.$sixth = focusRequester;
        this.$changed = changed;
        this.$default = defaults;
    }

    /**
     * Shared by variant 2 and the default branch. colors and decoration are Objects because they
     * are CardColors and CardElevation for 2, but IconButtonColors and BorderStroke for the
     * default.
     */
    public LazyComponentContent(functions.NodeFactory onClick, Modifier modifier, boolean enabled, Shape shape, Object colors, Object decoration,
            MutableInteractionSource interactionSource, ContentLambda content, int changed, int defaults, int variant) {
        this.$variant = variant;
        this.$first = onClick;
        this.$modifier = modifier;
        this.$flag = enabled;
        this.$second = shape;
        this.$third = colors;
        this.$fourth = decoration;
        this.$fifth = interactionSource;
        this.$sixth = content;
        this.$changed = changed;
        this.$default = defaults;
    }
}
