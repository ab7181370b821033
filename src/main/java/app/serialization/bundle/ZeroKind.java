/*
 * A Kind fixed at value 0, shared through instance.
 */
package app.serialization.bundle;

public final class ZeroKind extends Kind {
    public static final ZeroKind instance = new ZeroKind(0);

    public ZeroKind(int value) {
        super(value);
    }
}
