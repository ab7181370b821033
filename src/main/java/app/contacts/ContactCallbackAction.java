/*
 * Zero-argument action that hands one field of a contact to a one-argument callback. Id 0 passes
 * the name, and only when gc.m_2.x0 returns false for it. Any other id passes the primary number
 * when it is non-null.
 */
package app.contacts;

import b9.e0;

public final class ContactCallbackAction implements p9.a_2 {
    public final p9.k callback;
    public final int id;
    public final ContactEntry contact;

    public ContactCallbackAction(int i, ContactEntry contact, p9.k callback1) {
        this.id = i;
        this.contact = contact;
        this.callback = callback1;
    }

    @Override
    public final Object invoke() {
        String num;
        switch (this.id) {
            case 0:
                ContactEntry entry = this.contact;
                if (!gc.m_2.x0(entry.name)) {
                    String name = entry.name;
                    this.callback.invoke(name);
                }
                return e0.a;
            // Every id other than 0 lands here, not just 1.
            default:
                num = this.contact.primaryNumber;
                if (num != null) {
                    this.callback.invoke(num);
                }
                return e0.a;
        }
    }
}
