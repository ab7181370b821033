package app.contacts;

import b9.e0;

/**
 * Passes the contact to the callback; both ids behave alike.
 */
public final class ContactInvokeAction implements p9.a_2 {
    public final p9.k callback;
    public final ContactEntry contact;
    public final int id;

    public ContactInvokeAction(int id, ContactEntry contact, p9.k callback) {
        this.id = id;
        this.callback = callback;
        this.contact = contact;
    }

    @Override
    public final Object invoke() {
        Object key;
        switch (this.id) {
            case 0:
                key = this.contact;
                this.callback.invoke(key);
                return e0.a;
            default:
                key = this.contact;
                this.callback.invoke(key);
                return e0.a;
        }
    }
}
