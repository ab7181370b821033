/*
 * Extends the fragment base type. It returns view-with-fragment builders and forwards view-model
 * factory requests to the activity component it was made with, so it uses that activity's
 * view-model key set.
 */
package app.consent;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentComponentImpl extends FragmentC {
    public final ActivityComponentImpl activityComponentImpl;

    public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ComponentBuilders.ForViewWithFragment();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Through this delegation, each call makes a new key map and a new builder, just as the
        // activity component does.
        return this.activityComponentImpl.getHiltInternalFactoryFactory();
    }
}
