/*
 * Lifecycle that is always resumed and never ends, used by the request builder as the fallback
 * when no owner is found. Observers are driven straight to resumed when added, and the shared
 * owner passed to them reports this same lifecycle back.
 */
package coil.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends Lifecycle {

    public static final GlobalLifecycle instance = new GlobalLifecycle();
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver is accepted because its callbacks are called directly
        // instead of through event dispatch.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver) observer;
        GlobalLifecycleOwner owner = GlobalLifecycle.owner;
        // Replays create, start and resume in order, so the observer sees what it would see when
        // joining a lifecycle that is already resumed.
        lifecycleObserver.onCreate(owner);
        lifecycleObserver.onStart(owner);
        lifecycleObserver.onResume(owner);
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    /**
     * Nothing is held after addObserver, so there is nothing to remove, and no stop or destroy
     * callback is ever sent.
     */
    @Override
    public final void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
