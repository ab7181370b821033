/*
 * Gives BaseNode a key type whose equality needs the other object to be a KeyWrapper and equal
 * under BaseNode's rules.
 */
package app.dispatch2;

public final class KeyWrapper extends BaseNode {

    public KeyWrapper(NodeOwner owner) {
        super(owner);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof KeyWrapper) || !super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal objects share a base hash, so they still hash alike; a base hash of 2 gives 1922.
        return super.hashCode() * 961;
    }
}
