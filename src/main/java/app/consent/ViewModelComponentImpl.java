package app.consent;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import io.MapBuilder;
import collect.ViewModelAssistedMaps;
import util.Checks;

/**
 * Per view model component; one provider per view model, each bound to this component's saved
 * state handle.
 */
public final class ViewModelComponentImpl extends CallLoadState {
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
        Checks.checkNonnegative(13, "expectedSize");
        // Sizes must equal the 13 puts; keys and order mirror
        // ActivityComponentImpl.getViewModelKeys so lookups there find a provider here.
        MapBuilder builder = new MapBuilder(13, 13);
        // Each key maps to the provider whose id builds that view model; swapping providers hands
        // a view model the wrong class.
        builder.put("f5.r", this.viewModelProvider0);
        builder.put("g5.i", this.viewModelProvider1);
        builder.put("i5.p", this.viewModelProvider2);
        builder.put("r5.b", this.viewModelProvider3);
        builder.put("j5.e", this.viewModelProvider4);
        builder.put("k5.e", this.viewModelProvider5);
        builder.put("l5.q", this.viewModelProvider6);
        builder.put("o5.f", this.viewModelProvider7);
        builder.put("q5.l", this.viewModelProvider8);
        builder.put("s5.f0", this.viewModelProvider9);
        builder.put("n5.j", this.viewModelProvider10);
        builder.put("u5.m", this.viewModelProvider11);
        builder.put("v5.b", this.viewModelProvider12);
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // No view model uses assisted injection, so an empty shared map is returned.
        return ViewModelAssistedMaps.EMPTY_MAP;
    }
}
