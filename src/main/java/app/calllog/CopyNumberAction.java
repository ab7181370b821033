package app.calllog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import calllog.CallLogEntry;

import kotlin.text.StringsKt;

/**
 * Constructor parameter order selects the behavior: onResult first gives arity 0, result first
 * gives arity 1.
 */
public final class CopyNumberAction implements kotlin.jvm.functions.Function0<Object> {

    public final kotlin.jvm.functions.Function1 onResult;
    public final CallLogEntry result;
    public final MutableState state;
    public final int arity;

    public CopyNumberAction(final kotlin.jvm.functions.Function1 onResult, final CallLogEntry result, final MutableState state) {
        this.arity = 0;
        this.onResult = onResult;
        this.result = result;
        this.state = state;
    }

    public CopyNumberAction(final CallLogEntry result, final MutableState state, final kotlin.jvm.functions.Function1 onResult) {
        this.arity = 1;
        this.result = result;
        this.state = state;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        switch (arity) {
            case 0:
                // Hides the state, then passes the number after normalizeDigits to onResult.
                state.setValue(Boolean.FALSE);
                String numberStr = CallLogScreenKt.normalizeDigits(result.getNumber());
                onResult.invoke(numberStr);
                return Unit.INSTANCE;

            default:
                CallLogScreenKt.setStateValue(state, false);
                // Passes the name, run through R0, to onResult; a null name produces no callback.
                String name = result.getName();
                if (name != null) {
                    String pushName = StringsKt.trim((CharSequence) name).toString();
                    onResult.invoke(pushName);
                }
                return Unit.INSTANCE;
        }
    }
}
