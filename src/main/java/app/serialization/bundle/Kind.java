package app.serialization.bundle;

/**
 * Base of the fixed kinds (ZeroKind, OneKind); each is built with its value.
 */
public abstract class Kind {
    public Kind(int value) {
    }
}
