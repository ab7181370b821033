package app.contacts;

import androidx.compose.runtime.MutableState;

import b9.e0;

/**
 * Marks the contact as selected by writing it into the state; both cases behave alike.
 */
public final class ContactSelectAction implements p9.a_2 {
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
                return e0.a;
            default:
                mutableState = this.state;
                contact = this.contact;
                mutableState.setValue(contact);
                return e0.a;
        }
    }
}
