package app.dispatch2;

/**
 * Loading this class only creates a ThreadLocal and then discards it.
 */
public final class ThreadLocalHolder {

    static {
        // The created instance is not kept.
        new ThreadLocal<>();
    }
}
