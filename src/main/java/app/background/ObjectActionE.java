/*
 * A CallAction with no state, shared through INSTANCE.
 */
package app.background;

public final class ObjectActionE extends CallAction {
    public static final ObjectActionE INSTANCE = new ObjectActionE();
}
