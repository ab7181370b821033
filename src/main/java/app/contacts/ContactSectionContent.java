package app.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition callback that reruns ContactsList with the captured state and callbacks.
 */
public final class ContactSectionContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function1 onSearch;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final ContactsUiState state;
    public final int leafNodeId;
    public final int num;

    public ContactSectionContent(ContactsUiState contactsUiState, kotlin.jvm.functions.Function1 callback1, kotlin.jvm.functions.Function1 callback12, kotlin.jvm.functions.Function1 callback13, int i, int i2) {
        this.leafNodeId = i2;
        this.state = contactsUiState;
        this.onSelect = callback1;
        this.onAction = callback12;
        this.onSearch = callback13;
        this.num = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.leafNodeId) {
            case 0:
                Composer composer;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forcing bit 1 on the saved flags makes the restarted call recompose rather than
                // skip; both branches do the same.
                ContactsScreenKt.ContactsList(this.state, this.onSelect, this.onAction, this.onSearch, composer, RecomposeScopeImplKt.updateChangedFlags(num | 1));
                return kotlin.Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ContactsScreenKt.ContactsList(this.state, this.onSelect, this.onAction, this.onSearch, composer, RecomposeScopeImplKt.updateChangedFlags(num | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
