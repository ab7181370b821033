/*
 * Stores the arguments of one of two composable calls so that the composer can run it again.
 * invoke takes a Composer and an Integer of changed flags and forwards them, after the captured
 * values, to BasicTooltipKt.d or TimePickerKt.u.
 */
package androidx.compose.foundation;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import core.FunctionBase;

import functions.ColumnContent;
import functions.ComposableFunction2;
import functions.NodeFactory;

public final class j_2 implements ComposableFunction2 {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    /**
     * z, A, B and C hold values of different types for each kind and are cast back in invoke. The
     * boolean x and int y go to both targets, but x is passed fourth to the tooltip call and first
     * to the time-picker call.
     */
    public final Object z;
    public final Object A;
    public final Object B;
    public final boolean x;
    public final FunctionBase C;
    public final int y;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (w) {
            case 0:
                // changed must be an Integer because it is unboxed with intValue; a null value
                // would throw NullPointerException.
                return BasicTooltipKt.d((PopupPositionProvider) this.z, (BasicTooltipState) this.A, (jc.y) this.B, this.x, (ComposableFunction2) this.C, this.y, (Composer) composer, ((Integer) changed).intValue());
            default:
                return TimePickerKt.u(this.x, (Shape) this.z, (NodeFactory) this.A, (TimePickerColors) this.B, (ColumnContent) this.C, this.y, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    public j_2(PopupPositionProvider popupPositionProvider, BasicTooltipState state, jc.y scope, boolean x, ComposableFunction2 content, int y) {
        this.w = 0;
        this.z = popupPositionProvider;
        this.A = state;
        this.B = scope;
        this.x = x;
        this.C = content;
        this.y = y;
    }

    public j_2(boolean x, Shape shape, NodeFactory factory, TimePickerColors colors, ColumnContent content, int y) {
        this.w = 1;
        this.x = x;
        this.z = shape;
        this.A = factory;
        this.B = colors;
        this.C = content;
        this.y = y;
    }
}
