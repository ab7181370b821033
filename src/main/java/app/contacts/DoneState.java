/*
 * Singleton terminal ConsentState with type-based equality: any DoneState equals INSTANCE.
 */
package app.contacts;

import app.consent.ConsentState;

public final class DoneState extends ConsentState {
    public final static DoneState INSTANCE = new DoneState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof DoneState)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, because every instance is equal to every
        // other.
        return -1723814744;
    }

    @Override
    public final String toString() {
        return "Done";
    }
}
