/*
 * Sits between the singleton and activity components. Each activity builder it returns carries the
 * same singleton component and this instance, and it owns one memoized ActivityRetainedLifecycle.
 */
package app.consent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;


public final class ActivityRetainedComponentImpl extends ActivityRetainedC {
    public final ActivityRetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonComponentImpl;
    public final Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        // DoubleCheck keeps the first result, so every getActivityRetainedLifecycle call on this
        // component returns the same lifecycle object.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ComponentBuilders.ForActivity(this.singletonComponentImpl, this.self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
    }
}
