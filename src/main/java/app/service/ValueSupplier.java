/*
 * Declares a no-argument method returning an Object, implemented by FlagSupplier.
 */
package app.service;

public interface ValueSupplier {
    Object value();
}
