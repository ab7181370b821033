/*
 * Replays one of sixteen composable calls from three captured objects and one int of flags. invoke
 * receives a Composer and an Integer of changed flags. Cases 0 to 9 hand both straight to a static
 * helper and return its result. From case 10 on, the incoming flags are ignored, new ones are
 * derived from the stored int, and b9.e0.a is returned. The three Object slots are cast per kind,
 * so a kind and its stored values must agree or invoke throws ClassCastException.
 */
package androidx.compose.foundation;

import android.view.View;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.w_2;

import app.calllog.CallLogScreenKt;
import app.calllog.CallLogViewModel;

import app.contacts.ContactEntry;
import app.contacts.ContactsScreenKt;

import effects.LifecycleCallbacksKt;

import java.util.List;

import app.main.AppNavGraph;
import app.main.MainScreenKt;

import functions.Callback1;
import functions.ColumnContent;
import functions.ComposableFunction2;
import functions.ContextMenuContent;
import functions.NodeFactory;

import calllog.CallLogEntry;

public final class s implements ComposableFunction2 {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final Object y;
    public final Object z;
    public final Object A;
    /**
     * Cases 0 to 9 pass these flags through unchanged, and the later cases pass them with bit 0
     * set.
     */
    public final int x;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (w) {
            case 0:
                return CanvasKt.a((Modifier) this.y, (String) this.z, (Callback1) this.A, this.x, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return DefaultTextContextMenuDropdownProvider_androidKt.d((TextContextMenuSession) this.y, (TextContextMenuDataProvider) this.z, (NodeFactory) this.A, this.x, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return BasicTextContextMenuProviderKt.b((ProvidableCompositionLocal) this.y, (ContextMenuContent) this.z, (ComposableFunction2) this.A, this.x, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return AndroidSelectionHandles_androidKt.b((OffsetProvider) this.y, (Alignment) this.z, (ComposableFunction2) this.A, this.x, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return AlertDialogKt.c((ColumnScope) this.y, (ComposableFunction2) this.z, (ComposableFunction2) this.A, this.x, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return BackdropScaffoldKt.a((BackdropValue) this.y, (ComposableFunction2) this.z, (ComposableFunction2) this.A, this.x, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ExposedDropdownMenu_androidKt.a((View) this.y, (Density) this.z, (NodeFactory) this.A, this.x, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return SegmentedButtonKt.i((ComposableFunction2) this.y, (ComposableFunction2) this.z, (PaddingValues) this.A, this.x, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return TimePickerDialogKt.c((ComposableFunction2) this.y, (ComposableFunction2) this.z, (ColumnContent) this.A, this.x, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                // Case 9 forwards to ComposableLambdaImpl.m with the second and third slots
                // uncast, so those slots may hold any type.
                return ComposableLambdaImpl.m((ComposableLambdaImpl) this.y, this.z, this.A, this.x, (Composer) composer, ((Integer) changed).intValue());
            // In this case the getClass call only forces the Integer cast to run. A changed value
            // that is not an Integer throws ClassCastException, a null throws
            // NullPointerException, and the value itself is then discarded.
            case 10:
                ((Integer) changed).getClass();
                // The stored flags with bit 0 set go through updateChangedFlags in place of the
                // composer's changed flags. With stored flags 6, for example, the value passed is
                // 6 | 1 = 7.
                LifecycleCallbacksKt.OnLifecycleEvent((androidx.lifecycle.n_2) this.y, (w_2) this.z, (NodeFactory) this.A, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.x | 1));
                // The callee's result, if any, is not returned; each of these later branches
                // returns the same b9.e0.a object.
                return b9.e0.a;
            case 11:
                ((Integer) changed).getClass();
                CallLogScreenKt.CallLogScreen((CallLogViewModel) this.y, (AppNavGraph) this.z, (Callback1) this.A, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.x | 1));
                return b9.e0.a;
            // In this case intValue plays the same role as getClass in cases 10 and 11, and the
            // unboxed value is dropped.
            case 12:
                ((Integer) changed).intValue();
                // A is passed before z here, which keeps the callbacks in the order that callers
                // of the five-argument constructor gave them.
                CallLogScreenKt.GroupedCallList((List) this.y, (Callback1) this.A, (Callback1) this.z, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.x | 1));
                return b9.e0.a;
            case 13:
                ((Integer) changed).intValue();
                CallLogScreenKt.CallLogItem((CallLogEntry) this.y, (Callback1) this.A, (Callback1) this.z, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.x | 1));
                return b9.e0.a;
            case 14:
                ((Integer) changed).intValue();
                // ContactRow receives z and then A in plain slot order, unlike cases 12 and 13.
                ContactsScreenKt.ContactRow((ContactEntry) this.y, (NodeFactory) this.z, (NodeFactory) this.A, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.x | 1));
                return b9.e0.a;
            default:
                ((Integer) changed).intValue();
                MainScreenKt.RateUsDialog((NodeFactory) this.y, (NodeFactory) this.z, (NodeFactory) this.A, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.x | 1));
                return b9.e0.a;
        }
    }

    /**
     * General constructor: first, second and third fill y, z and A in that order.
     */
    public s(int flags, int kind, Object first, Object second, Object third) {
        this.w = kind;
        this.y = first;
        this.z = second;
        this.A = third;
        this.x = flags;
    }

    /**
     * The second and third callbacks are declared in swapped order and stored so that cases 12 and
     * 13 pass them in declaration order. For example, new s(entry, onA, onB, 0, 13) stores onA in
     * A and onB in z, and invoke then passes entry, onA and onB to CallLogItem.
     */
    public s(Object first, Callback1 third, Callback1 second, int flags, int kind) {
        this.w = kind;
        this.y = first;
        this.A = third;
        this.z = second;
        this.x = flags;
    }
}
