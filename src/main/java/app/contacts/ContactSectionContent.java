/*
 * Restart lambda that calls ContactsScreenKt.ContactsList again with the state and the three
 * callbacks captured at construction. Compose can use it to recompose that list on its own. Both
 * kind branches make the identical call.
 */
package app.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContactSectionContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function1 onSearch;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final ContactsUiState state;
    public final int kind;
    public final int changed;

    /**
     * changed holds the change mask of the original call; it is reused at every restart.
     */
    public ContactSectionContent(ContactsUiState state, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function1 onSearch, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onSearch = onSearch;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing in 1 sets bit 0, which forces the restarted call to run its body.
                // updateChangedFlags then adjusts the mask for reuse.
                ContactsScreenKt.ContactsList(this.state, this.onSelect, this.onAction, this.onSearch, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ContactsScreenKt.ContactsList(this.state, this.onSelect, this.onAction, this.onSearch, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
