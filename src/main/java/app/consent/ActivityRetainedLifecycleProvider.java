/*
 * Asks Hilt's lifecycle module for a new ActivityRetainedLifecycle on each get; the single
 * instance comes only from the DoubleCheck wrapper that holds this provider.
 */
package app.consent;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
