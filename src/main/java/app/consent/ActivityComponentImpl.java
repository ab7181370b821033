package app.consent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import io.MapBuilder;
import app.fragment.FragmentComponentBuilderImpl;
import app.support.TypedHolder;
import util.Checks;

/**
 * Activity-scoped Hilt component; holds the singleton and retained components so child builders
 * can reach every parent scope.
 */
public final class ActivityComponentImpl extends ShareAction {
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    /**
     * Passed to child builders so they receive this exact component instance.
     */
    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonComponentImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components get all three parent scopes, so fragments can inject singleton,
        // retained and activity bindings.
        return new FragmentComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a fresh factory and a fresh view model component builder; the key set
        // must match the map in ViewModelComponentImpl.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl));
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // View components here carry no bindings of their own, so a fixed holder is returned
        // instead of a builder tied to this activity.
        return new TypedHolder('\0', 3);
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // View model components skip the activity scope, since view models may outlive a single
        // activity instance.
        return new ViewModelComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl);
    }

    @Override
    public final Map getViewModelKeys() {
        // Keys are the class names of the injectable view models
        Checks.checkNonnegative(13, "expectedSize");
        // Both sizes are 13, one per put below; adding a view model means raising both and adding
        // the same key in ViewModelComponentImpl.
        MapBuilder builder = new MapBuilder(13, 13);
        // Only key presence matters here; every value is the same TRUE.
        Boolean value = Boolean.TRUE;
        builder.put("f5.r", value);
        builder.put("g5.i", value);
        builder.put("i5.p", value);
        builder.put("r5.b", value);
        builder.put("j5.e", value);
        builder.put("k5.e", value);
        builder.put("l5.q", value);
        builder.put("o5.f", value);
        builder.put("q5.l", value);
        builder.put("s5.f0", value);
        builder.put("n5.j", value);
        builder.put("u5.m", value);
        builder.put("v5.b", value);
        // LazyClassKeyMap resolves the string keys to classes when looked up rather than loading
        // all classes up front.
        return LazyClassKeyMap.of(builder.build());
    }
}
