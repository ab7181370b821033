/*
 * Owner whose lifecycle is always the shared GlobalLifecycle instance; it is the owner handed to
 * observers in their callbacks.
 */
package coil.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.instance;
    }
}
