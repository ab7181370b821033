/*
 * Zero-argument action that passes its stored contact to a one-argument callback and returns Unit.
 * Both id branches make the same call, so id does not change the outcome.
 */
package app.contacts;

public final class ContactInvokeAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final ContactEntry contact;
    public final int id;

    public ContactInvokeAction(int id, ContactEntry contact, kotlin.jvm.functions.Function1 callback) {
        this.id = id;
        this.callback = callback;
        this.contact = contact;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.callback.invoke(this.contact);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.contact);
                return kotlin.Unit.INSTANCE;
        }
    }
}
