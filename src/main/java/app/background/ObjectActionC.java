/*
 * A CallAction with no state; INSTANCE is its shared value.
 */
package app.background;

public final class ObjectActionC extends CallAction {
    public static final ObjectActionC INSTANCE = new ObjectActionC();
}
