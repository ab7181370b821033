/*
 * Builds one view model per get, chosen by the id fixed at construction. Each case calls the view
 * model's constructor with singleton inputs read through SingletonComponentImpl's provider fields.
 * Cases 4, 8 and 11 also pass the SavedStateHandle of the owning ViewModelComponentImpl, so those
 * view models see the handle of the component that created them. Nothing is cached here: repeated
 * gets return distinct view models that share whatever the singleton providers return.
 */
package app.consent;

import com.raltelix.android.data.remote.ApiService;

import analytics.AnalyticsManager;
import app.ads.InterstitialManager;
import app.ads.RewardAdManager;
import app.background.CallStateManager;
import app.billing.SubscriptionManager;
import app.callerid.ArqamRepository;
import app.calllog.CallLogViewModel;
import app.call.state.CallViewModel;
import app.contacts.ContactsViewModel;
import app.core.ReviewPrompter;
import details.DetailsViewModel;
import app.dialpad.ContactGroup;
import app.main.MainViewModel;
import onboarding.OnboardingViewModel;
import recap.DailyRecapViewModel;
import app.search.ui.SearchViewModel;
import app.settings.SettingsViewModel;
import app.welbedor.WelbeDorViewModel;
import subscription.SubscriptionViewModel;
import device.access.SystemStateChecker;
import postcall.PostCallSummaryViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

public final class ViewModelSwitchingProvider implements Provider {
    /**
     * Runs from 0 to 12, matching the order of providers in ViewModelComponentImpl; any other
     * value makes get throw.
     */
    public final int id;
    public final SingletonComponentImpl singletonComponentImpl;
    /**
     * The owning component, read only for its savedStateHandle.
     */
    public final ViewModelComponentImpl viewModelComponentImpl;

    public ViewModelSwitchingProvider(SingletonComponentImpl singletonComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // CallLogViewModel gets the repository of singleton id 6 and the application
                // context.
                return new CallLogViewModel((ArqamRepository) this.singletonComponentImpl.searchRepository.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponentImpl.applicationContextModule));
            case 1:
                // The callStateManager field holds the CallStateManager built by singleton id 5.
                return new CallViewModel((CallStateManager) this.singletonComponentImpl.callStateManager.get());
            case 2:
                // The contacts view model takes the API service directly (singleton id 8) instead
                // of the repository, so asking for it can build the network chain of ids 8 to 14.
                return new ContactsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponentImpl.applicationContextModule), (ApiService) this.singletonComponentImpl.apiService.get());
            case 3:
                // The daily recap view model reads the repository (6), the subscription manager
                // (23) and analytics (1).
                return new DailyRecapViewModel((ArqamRepository) this.singletonComponentImpl.searchRepository.get(), (SubscriptionManager) this.singletonComponentImpl.subscriptionManager.get(), (AnalyticsManager) this.singletonComponentImpl.analyticsManager.get());
            case 4:
                // The details view model's handle comes from this component, not from the
                // singleton graph.
                return new DetailsViewModel((ArqamRepository) this.singletonComponentImpl.searchRepository.get(), this.viewModelComponentImpl.savedStateHandle);
            case 5:
                return new ContactGroup((CallStateManager) this.singletonComponentImpl.callStateManager.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponentImpl.applicationContextModule));
            case 6:
                // The main view model takes the interstitial manager (21) and the in-app review
                // manager (24), cast to ReviewPrompter.
                return new MainViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponentImpl.applicationContextModule), (InterstitialManager) this.singletonComponentImpl.interstitialAdManager.get(), (ReviewPrompter) this.singletonComponentImpl.inAppReviewManager.get());
            case 7:
                // The only case here that receives the Application object instead of a plain
                // Context.
                return new OnboardingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singletonComponentImpl.applicationContextModule), (AnalyticsManager) this.singletonComponentImpl.analyticsManager.get());
            case 8:
                // Post-call summary and WelbeDor (case 11) take the same handle plus the
                // interstitial, analytics and subscription managers; WelbeDor also takes the
                // repository.
                return new PostCallSummaryViewModel(this.viewModelComponentImpl.savedStateHandle, (InterstitialManager) this.singletonComponentImpl.interstitialAdManager.get(), (AnalyticsManager) this.singletonComponentImpl.analyticsManager.get(), (SubscriptionManager) this.singletonComponentImpl.subscriptionManager.get());
            case 9:
                // The systemStateChecker field holds the SystemStateChecker built by singleton id 22.
                return new SearchViewModel((ArqamRepository) this.singletonComponentImpl.searchRepository.get(), (SystemStateChecker) this.singletonComponentImpl.systemStateChecker.get(), (SubscriptionManager) this.singletonComponentImpl.subscriptionManager.get(), (AnalyticsManager) this.singletonComponentImpl.analyticsManager.get(), (RewardAdManager) this.singletonComponentImpl.rewardAdManager.get(), (InterstitialManager) this.singletonComponentImpl.interstitialAdManager.get());
            case 10:
                // Settings casts the review manager (24) to ReviewPrompter, as in case 6.
                return new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponentImpl.applicationContextModule), (SubscriptionManager) this.singletonComponentImpl.subscriptionManager.get(), (ReviewPrompter) this.singletonComponentImpl.inAppReviewManager.get());
            case 11:
                return new WelbeDorViewModel(this.viewModelComponentImpl.savedStateHandle, (InterstitialManager) this.singletonComponentImpl.interstitialAdManager.get(), (AnalyticsManager) this.singletonComponentImpl.analyticsManager.get(), (SubscriptionManager) this.singletonComponentImpl.subscriptionManager.get(), (ArqamRepository) this.singletonComponentImpl.searchRepository.get());
            case 12:
                // The subscription view model reads ids 23 and 1.
                return new SubscriptionViewModel((SubscriptionManager) this.singletonComponentImpl.subscriptionManager.get(), (AnalyticsManager) this.singletonComponentImpl.analyticsManager.get());
            default:
                // Reached only for an id outside 0 to 12; the id becomes the error message.
                throw new AssertionError(this.id);
        }
    }
}
