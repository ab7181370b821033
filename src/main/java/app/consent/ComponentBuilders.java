package app.consent;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * The child-component builders of the graph; each setter checks its argument, and build() fails if
 * it was skipped.
 */
public final class ComponentBuilders {
    private ComponentBuilders() {}

    public static final class Retained implements ActivityRetainedComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;
        private SavedStateHandleHolder savedStateHandleHolder;

        public Retained(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonComponentImpl);
        }
    }

    public static final class ForService implements ServiceComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;
        private Service service;

        public ForService(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(singletonComponentImpl);
        }
    }

    public static final class ForActivity implements ActivityComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private Activity activity;

        public ForActivity(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl);
        }
    }

    public static final class ForFragment implements FragmentComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;

        public ForFragment(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new ViewWithFragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
        }
    }

    public static final class ForView implements ViewComponentBuilder {
        private View view;

        @Override
        public ViewComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl();
        }
    }

    public static final class ForViewWithFragment implements ViewWithFragmentComponentBuilder {
        private View view;

        @Override
        public ViewWithFragmentComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl();
        }
    }
}
