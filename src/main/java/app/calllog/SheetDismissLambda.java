/*
 * Zero-argument callback that writes a fixed value, chosen by arity, into a MutableState and then
 * returns e0.a. Cases 0, 2, 3, 9 and 12 write true. Cases 10 and 11 write null. Case 1, cases 4 to
 * 8 and any other value write false. Cases 0 and 1 go through the CallLogScreenKt helper, cases 7
 * to 9 go through the CallerIdResultViewKt helper, and the rest call setValue directly.
 */
package app.calllog;

import androidx.compose.runtime.MutableState;

import b9.e0;

import callerid.ui.CallerIdResultViewKt;

public final class SheetDismissLambda implements p9.a_2 {

    public final MutableState state;
    public final int arity;

    public SheetDismissLambda(final MutableState state, final int arity) {
        this.arity = arity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (arity) {
            case 0:
                CallLogScreenKt.setStateValue(state, true);
                break;
            case 1:
                CallLogScreenKt.setStateValue(state, false);
                break;
            case 2:
                state.setValue(Boolean.TRUE);
                break;
            case 3:
                state.setValue(Boolean.TRUE);
                break;
            case 4:
                state.setValue(Boolean.FALSE);
                break;
            case 5:
                state.setValue(Boolean.FALSE);
                break;
            case 6:
                state.setValue(Boolean.FALSE);
                break;
            case 7:
                CallerIdResultViewKt.setStateValue(state, false);
                break;
            case 8:
                CallerIdResultViewKt.setStateValue(state, false);
                break;
            case 9:
                CallerIdResultViewKt.setStateValue(state, true);
                break;
            case 10:
                // This writes null rather than a Boolean, so the state given with arity 10 or 11
                // must accept a null value.
                state.setValue(null);
                break;
            case 11:
                state.setValue(null);
                break;
            case 12:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return e0.a;
    }
}
