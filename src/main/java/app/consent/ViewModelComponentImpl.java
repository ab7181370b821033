package app.consent;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import dagger.internal.MapBuilder;

/**
 * Per view model component; one provider per view model, each bound to this component's saved
 * state handle.
 */
public final class ViewModelComponentImpl extends ViewModelC {
    public final SavedStateHandle savedStateHandle;
    public final ViewModelSwitchingProvider viewModelProvider0;
    public final ViewModelSwitchingProvider viewModelProvider1;
    public final ViewModelSwitchingProvider viewModelProvider10;
    public final ViewModelSwitchingProvider viewModelProvider11;
    public final ViewModelSwitchingProvider viewModelProvider12;
    public final ViewModelSwitchingProvider viewModelProvider2;
    public final ViewModelSwitchingProvider viewModelProvider3;
    public final ViewModelSwitchingProvider viewModelProvider4;
    public final ViewModelSwitchingProvider viewModelProvider5;
    public final ViewModelSwitchingProvider viewModelProvider6;
    public final ViewModelSwitchingProvider viewModelProvider7;
    public final ViewModelSwitchingProvider viewModelProvider8;
    public final ViewModelSwitchingProvider viewModelProvider9;

    /**
     * The retained component parameter is accepted but not kept.
     */
    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        this.viewModelProvider0 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 0);
        this.viewModelProvider1 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 1);
        this.viewModelProvider2 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 2);
        this.viewModelProvider3 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 3);
        this.viewModelProvider4 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 4);
        this.viewModelProvider5 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 5);
        this.viewModelProvider6 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 6);
        this.viewModelProvider7 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 7);
        this.viewModelProvider8 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 8);
        this.viewModelProvider9 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 9);
        this.viewModelProvider10 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 10);
        this.viewModelProvider11 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 11);
        this.viewModelProvider12 = new ViewModelSwitchingProvider(singletonComponentImpl, this, 12);
    }

    @Override
    public final Map getHiltViewModelMap() {
        // Keys are the class names of the injectable view models
        // Sizes must equal the 13 puts; keys and order mirror
        // ActivityComponentImpl.getViewModelKeys so lookups there find a provider here.
        MapBuilder builder = MapBuilder.newMapBuilder(13);
        // Each key maps to the provider whose id builds that view model; swapping providers hands
        // a view model the wrong class.
        builder.put("app.calllog.CallLogViewModel", this.viewModelProvider0);
        builder.put("app.call.state.CallViewModel", this.viewModelProvider1);
        builder.put("app.contacts.ContactsViewModel", this.viewModelProvider2);
        builder.put("recap.DailyRecapViewModel", this.viewModelProvider3);
        builder.put("details.DetailsViewModel", this.viewModelProvider4);
        builder.put("app.dialpad.ContactGroup", this.viewModelProvider5);
        builder.put("app.main.MainViewModel", this.viewModelProvider6);
        builder.put("onboarding.OnboardingViewModel", this.viewModelProvider7);
        builder.put("postcall.PostCallSummaryViewModel", this.viewModelProvider8);
        builder.put("app.search.ui.SearchViewModel", this.viewModelProvider9);
        builder.put("app.settings.SettingsViewModel", this.viewModelProvider10);
        builder.put("app.welbedor.WelbeDorViewModel", this.viewModelProvider11);
        builder.put("subscription.SubscriptionViewModel", this.viewModelProvider12);
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // No view model uses assisted injection, so an empty shared map is returned.
        return java.util.Collections.emptyMap();
    }
}
