/*
 * Subclass of d0 that only forwards the f0_2 controller to its constructor.
 */
package app.ui.effects;

import app.dispatch2.d0;
import app.dispatch2.f0_2;

public final class ViewWrapper extends d0 {
    public ViewWrapper(f0_2 navHostController) {
        super(navHostController);
    }
}
