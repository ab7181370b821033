/*
 * Abstract source of ImageRequest objects; subclasses decide how each request is built.
 */
package coil.request;

public abstract class RequestFactory {
    public abstract ImageRequest create();
}
