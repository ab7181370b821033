/*
 * Per-view-model component that maps view-model class names to providers that construct them. The
 * constructor creates thirteen providers with ids 0 to 12, each tied to this component, so view
 * models that need a SavedStateHandle read the one passed in here. All other inputs come from the
 * singleton component. A lookup by class name returns a provider, and each get on it builds a new
 * view model; no assisted view models are registered.
 */
package app.consent;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import dagger.internal.MapBuilder;

public final class ViewModelComponentImpl extends ViewModelC {
    /**
     * Supplied through the builder and read by ids 4, 8 and 11 (the details, post-call summary and
     * WelbeDor view models).
     */
    public final SavedStateHandle savedStateHandle;
    public final ViewModelSwitchingProvider callLogViewModelProvider;
    public final ViewModelSwitchingProvider callViewModelProvider;
    public final ViewModelSwitchingProvider settingsViewModelProvider;
    public final ViewModelSwitchingProvider welbeDorViewModelProvider;
    public final ViewModelSwitchingProvider subscriptionViewModelProvider;
    public final ViewModelSwitchingProvider contactsViewModelProvider;
    public final ViewModelSwitchingProvider dailyRecapViewModelProvider;
    public final ViewModelSwitchingProvider detailsViewModelProvider;
    public final ViewModelSwitchingProvider contactGroupProvider;
    public final ViewModelSwitchingProvider mainViewModelProvider;
    public final ViewModelSwitchingProvider onboardingViewModelProvider;
    public final ViewModelSwitchingProvider postCallSummaryViewModelProvider;
    public final ViewModelSwitchingProvider searchViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // The providers are used unwrapped, with no memoizing wrapper, so each get constructs
        // another view model. Ids must match the cases of ViewModelSwitchingProvider.get; for
        // example, id 5 builds ContactGroup.
        this.callLogViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 0);
        this.callViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 1);
        this.contactsViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 2);
        this.dailyRecapViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 3);
        this.detailsViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 4);
        this.contactGroupProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 5);
        this.mainViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 6);
        this.onboardingViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 7);
        this.postCallSummaryViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 8);
        this.searchViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 9);
        this.settingsViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 10);
        this.welbeDorViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 11);
        this.subscriptionViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 12);
    }

    @Override
    public final Map getHiltViewModelMap() {
        // Keys are the class names of the injectable view models
        // Sizes must equal the 13 puts; keys and order mirror
        // ActivityComponentImpl.getViewModelKeys so lookups there find a provider here.
        MapBuilder builder = MapBuilder.newMapBuilder(13);
        // Example lookup: the key app.search.ui.SearchViewModel returns searchViewModelProvider
        // (id 9), whose get builds SearchViewModel from six singleton inputs.
        builder.put("app.calllog.CallLogViewModel", this.callLogViewModelProvider);
        builder.put("app.call.state.CallViewModel", this.callViewModelProvider);
        builder.put("app.contacts.ContactsViewModel", this.contactsViewModelProvider);
        builder.put("recap.DailyRecapViewModel", this.dailyRecapViewModelProvider);
        builder.put("details.DetailsViewModel", this.detailsViewModelProvider);
        builder.put("app.dialpad.ContactGroup", this.contactGroupProvider);
        builder.put("app.main.MainViewModel", this.mainViewModelProvider);
        builder.put("onboarding.OnboardingViewModel", this.onboardingViewModelProvider);
        builder.put("postcall.PostCallSummaryViewModel", this.postCallSummaryViewModelProvider);
        builder.put("app.search.ui.SearchViewModel", this.searchViewModelProvider);
        builder.put("app.settings.SettingsViewModel", this.settingsViewModelProvider);
        builder.put("app.welbedor.WelbeDorViewModel", this.welbeDorViewModelProvider);
        builder.put("subscription.SubscriptionViewModel", this.subscriptionViewModelProvider);
        // Same wrapping as the activity's key map, so both maps are looked up the same way.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // Empty because no view model here is created through an assisted factory; every one comes
        // from the map above.
        return java.util.Collections.emptyMap();
    }
}
