package app.calllog;

import androidx.compose.runtime.MutableState;

import b9.e0;

import calllog.CallLogEntry;

import gc.m_2;

/**
 * Constructor parameter order selects the behavior: onResult first gives arity 0, result first
 * gives arity 1.
 */
public final class CopyNumberAction implements p9.a_2 {

    public final p9.k onResult;
    public final CallLogEntry result;
    public final MutableState state;
    public final int arity;

    public CopyNumberAction(final p9.k onResult, final CallLogEntry result, final MutableState state) {
        this.arity = 0;
        this.onResult = onResult;
        this.result = result;
        this.state = state;
    }

    public CopyNumberAction(final CallLogEntry result, final MutableState state, final p9.k onResult) {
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
                String numberStr = CallLogScreenKt.normalizeDigits(result.number);
                onResult.invoke(numberStr);
                return e0.a;

            default:
                CallLogScreenKt.setStateValue(state, false);
                // Passes the name, run through R0, to onResult; a null name produces no callback.
                String name = result.name;
                if (name != null) {
                    String pushName = m_2.R0(name).toString();
                    onResult.invoke(pushName);
                }
                return e0.a;
        }
    }
}
