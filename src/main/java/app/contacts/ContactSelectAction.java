package app.contacts;

import androidx.compose.runtime.MutableState;

/**
 * Marks the contact as selected by writing it into the state; both cases behave alike.
 */
public final class ContactSelectAction implements kotlin.jvm.functions.Function0 {
    public final ContactEntry contact;
    public final MutableState state;
    public final int v;

    public ContactSelectAction(ContactEntry contact, MutableState state, int v) {
        this.v = v;
        this.contact = contact;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        ContactEntry contact;
        switch (this.v) {
            case 0:
                mutableState = this.state;
                contact = this.contact;
                mutableState.setValue(contact);
                return kotlin.Unit.INSTANCE;
            default:
                mutableState = this.state;
                contact = this.contact;
                mutableState.setValue(contact);
                return kotlin.Unit.INSTANCE;
        }
    }
}
