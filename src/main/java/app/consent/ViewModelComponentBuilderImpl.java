/*
 * Collects the two per-view-model inputs, a SavedStateHandle and a ViewModelLifecycle, then builds
 * a ViewModelComponentImpl tied to the singleton and retained components it was created with. The
 * setters reject null at once and return this for chaining, and build rejects a missing input.
 */
package app.consent;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    public SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonComponentImpl;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // checkNotNull throws on null, so a null handle fails here rather than at build.
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Both inputs are required, though only the handle is passed to the new component. Calling
        // build again creates another component that shares the same handle.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.savedStateHandle);
    }
}
