/*
 * A CallAction holding an integer audio route, with value equality on that route.
 */
package app.background;

public final class SetAudioRouteAction extends CallAction {
    public final int route;

    public SetAudioRouteAction(int route) {
        this.route = route;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetAudioRouteAction)) {
            return false;
        }
        // Two actions with the same route are equal and hash alike through Integer.hashCode;
        // toString prints, for instance, SetAudioRoute(route=2).
        return this.route == ((SetAudioRouteAction) other).route;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.route);
    }

    @Override
    public String toString() {
        return "SetAudioRoute(route=" + route + ")";
    }
}
