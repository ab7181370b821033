/*
 * Zero-argument action that stores its contact into a MutableState, so Compose readers of that
 * state recompose with the new value. Both kind branches do the same thing.
 */
package app.contacts;

import androidx.compose.runtime.MutableState;

public final class ContactSelectAction implements kotlin.jvm.functions.Function0 {
    public final ContactEntry contact;
    public final MutableState state;
    public final int kind;

    public ContactSelectAction(ContactEntry contact, MutableState state, int kind) {
        this.kind = kind;
        this.contact = contact;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.contact);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(this.contact);
                return kotlin.Unit.INSTANCE;
        }
    }
}
