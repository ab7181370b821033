/*
 * Wraps a no-argument function so that its result is dropped and kotlin Unit is returned in its
 * place; kind changes nothing, since every branch does the same.
 */
package app.background;

import kotlin.jvm.functions.Function0;

public final class VoidActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public VoidActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Example: an action that returns "done" still yields Unit here; if the action throws, the
        // exception passes out and no Unit is returned.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
