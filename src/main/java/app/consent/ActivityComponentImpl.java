/*
 * Activity-level dependency component. It fills MainActivity's injected fields from singleton
 * providers, hands out fragment, view and view-model component builders, and reports which
 * view-model classes may be built. It keeps the singleton and retained components it was created
 * with and passes them to each child builder, so the children read the same singleton provider
 * fields. View-model creation pairs the key set from getViewModelKeys with a fresh
 * ViewModelComponentBuilderImpl, and that builder makes the component that supplies the instances.
 */
package app.consent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import app.ads.InterstitialManager;
import com.raltelix.android.features.main.MainActivity;
import device.access.SystemStateChecker;

import dagger.internal.MapBuilder;

public final class ActivityComponentImpl extends ActivityC {
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    /**
     * Reference to this instance, handed to child builders that take the activity component along
     * with the two parent components.
     */
    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonComponentImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * MainActivity's @Inject fields: the interstitial manager (singleton id 21) and the permission
     * checker (id 22, held in the systemStateChecker field).
     */
    public final void injectMainActivity(MainActivity mainActivity) {
        // The casts depend on ids 21 and 22 of SingletonSwitchingProvider returning these types; a
        // mismatched id would fail here with a ClassCastException at injection time.
        mainActivity.interstitialAdManager = (InterstitialManager) this.singletonComponentImpl.interstitialAdManager.get();
        mainActivity.permissionManager = (SystemStateChecker) this.singletonComponentImpl.systemStateChecker.get();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new ComponentBuilders.ForFragment(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Every call builds a new key map and a new view-model builder. That builder's build
        // rejects a missing SavedStateHandle or ViewModelLifecycle.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl));
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Unlike the fragment builder above, the view builder receives no component references.
        return new ComponentBuilders.ForView();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl);
    }

    @Override
    public final Map getViewModelKeys() {
        // Keys are the class names of the injectable view models
        // Both sizes are 13, one per put below; adding a view model means raising both and adding
        // the same key in ViewModelComponentImpl.
        MapBuilder builder = MapBuilder.newMapBuilder(13);
        // The values only mark presence; what makes a class injectable is the key being in the
        // map, not the TRUE value.
        Boolean value = Boolean.TRUE;
        builder.put("app.calllog.CallLogViewModel", value);
        builder.put("app.call.state.CallViewModel", value);
        builder.put("app.contacts.ContactsViewModel", value);
        builder.put("recap.DailyRecapViewModel", value);
        builder.put("details.DetailsViewModel", value);
        builder.put("app.dialpad.ContactGroup", value);
        builder.put("app.main.MainViewModel", value);
        builder.put("onboarding.OnboardingViewModel", value);
        builder.put("postcall.PostCallSummaryViewModel", value);
        builder.put("app.search.ui.SearchViewModel", value);
        builder.put("app.settings.SettingsViewModel", value);
        builder.put("app.welbedor.WelbeDorViewModel", value);
        builder.put("subscription.SubscriptionViewModel", value);
        // LazyClassKeyMap wraps the string-keyed map so that lookups by class go through these
        // class-name strings.
        return LazyClassKeyMap.of(builder.build());
    }
}
