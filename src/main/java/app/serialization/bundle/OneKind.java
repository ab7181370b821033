/*
 * A Kind fixed at value 1, shared through instance.
 */
package app.serialization.bundle;

public final class OneKind extends Kind {
    public static final OneKind instance = new OneKind(1);

    public OneKind(int value) {
        super(value);
    }
}
