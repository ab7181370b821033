package app.calllog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import calllog.CallLogEntry;

import kotlin.text.StringsKt;

/**
 * Constructor parameter order selects the behavior: onSearch first gives kind 0, entry first
 * gives kind 1.
 */
public final class SearchEntryAction implements kotlin.jvm.functions.Function0<Object> {

    public final kotlin.jvm.functions.Function1 onSearch;
    public final CallLogEntry entry;
    public final MutableState state;
    public final int kind;

    public SearchEntryAction(final kotlin.jvm.functions.Function1 onSearch, final CallLogEntry entry, final MutableState state) {
        this.kind = 0;
        this.onSearch = onSearch;
        this.entry = entry;
        this.state = state;
    }

    public SearchEntryAction(final CallLogEntry entry, final MutableState state, final kotlin.jvm.functions.Function1 onSearch) {
        this.kind = 1;
        this.entry = entry;
        this.state = state;
        this.onSearch = onSearch;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Hides the state, then passes the number after normalizeDigits to onSearch.
                state.setValue(Boolean.FALSE);
                String numberStr = CallLogScreenKt.normalizeDigits(entry.getNumber());
                onSearch.invoke(numberStr);
                return Unit.INSTANCE;

            default:
                CallLogScreenKt.setStateValue(state, false);
                // Passes the trimmed name to onSearch; a null name produces no callback.
                String name = entry.getName();
                if (name != null) {
                    String trimmedName = StringsKt.trim(name).toString();
                    onSearch.invoke(trimmedName);
                }
                return Unit.INSTANCE;
        }
    }
}
