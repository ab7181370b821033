package app.consent;

import com.raltelix.android.services.receivers.SmsReceiver;

import app.callerid.CallerIdRepository;
import app.crashlytics.CrashlyticsHelper;
import app.ads.AdMobManager;
import app.ads.InterstitialManager;
import app.notifications.SmsNotifier;
import app.dispatch.DispatchHolder;
import collect.DisabledFragmentFixes;
import collect.FragmentFixFlags;
import inject.ProviderFactory;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Provider;

import java.util.Set;

/**
 * Application-wide component; every field holds a cached provider keyed by an id handled in
 * SingletonSwitchingProvider.
 */
public final class SingletonComponentImpl extends CallStateManager {
    public final Provider adMobManager;
    public final Provider analyticsHelper;
    public final Provider analyticsManager;
    public final ApplicationContextModule applicationContextModule;
    public final Provider apiService;
    public final Provider appDatabase;
    public final Provider appStartManager;
    /**
     * Field names and built types differ: billingManager holds the id 22 SystemStateChecker and
     * consentManager the id 5 CallStateManager; keep ids, not names, in step with the switch.
     */
    public final Provider billingManager;
    public final Provider certificatePinner;
    public final Provider consentManager;
    public final Provider crashlyticsHelper;
    public final Provider firebaseAnalytics;
    public final Provider firebaseCrashlytics;
    public final Provider inAppReviewManager;
    public final Provider interstitialAdManager;
    public final Provider loggingInterceptor;
    public final Provider moshi;
    public final Provider notificationHelper;
    public final Provider okHttpClient;
    public final Provider remoteDataSource;
    public final Provider retrofit;
    public final Provider rewardAdManager;
    public final Provider searchCacheDao;
    public final Provider searchDataSource;
    public final Provider searchRepository;
    public final SingletonComponentImpl self = this;
    public final Provider subscriptionManager;
    public final Provider userAgentInterceptor;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Creating providers does not build objects, so the order of these assignments does not
        // limit the order of construction.
        this.firebaseAnalytics = ProviderFactory.singleton(this, 2);
        this.analyticsHelper = ProviderFactory.singleton(this, 3);
        this.analyticsManager = ProviderFactory.singleton(this, 1);
        this.appStartManager = ProviderFactory.singleton(this, 0);
        this.adMobManager = ProviderFactory.singleton(this, 4);
        this.consentManager = ProviderFactory.singleton(this, 5);
        this.userAgentInterceptor = ProviderFactory.singleton(this, 11);
        this.loggingInterceptor = ProviderFactory.singleton(this, 12);
        this.certificatePinner = ProviderFactory.singleton(this, 13);
        this.okHttpClient = ProviderFactory.singleton(this, 10);
        this.moshi = ProviderFactory.singleton(this, 14);
        this.retrofit = ProviderFactory.singleton(this, 9);
        this.apiService = ProviderFactory.singleton(this, 8);
        this.firebaseCrashlytics = ProviderFactory.singleton(this, 16);
        this.crashlyticsHelper = ProviderFactory.singleton(this, 15);
        this.remoteDataSource = ProviderFactory.singleton(this, 7);
        this.searchDataSource = ProviderFactory.singleton(this, 17);
        this.appDatabase = ProviderFactory.singleton(this, 19);
        this.searchCacheDao = ProviderFactory.singleton(this, 18);
        this.searchRepository = ProviderFactory.singleton(this, 6);
        this.notificationHelper = ProviderFactory.singleton(this, 20);
        this.interstitialAdManager = ProviderFactory.singleton(this, 21);
        this.billingManager = ProviderFactory.singleton(this, 22);
        this.subscriptionManager = ProviderFactory.singleton(this, 23);
        this.inAppReviewManager = ProviderFactory.singleton(this, 24);
        this.rewardAdManager = ProviderFactory.singleton(this, 25);
    }

    /**
     * Broadcast receivers are not built by the graph, so their fields are set here after the
     * receiver exists; each get may build its object on first use.
     */
    public final void injectSmsReceiver(SmsReceiver smsReceiver) {
        smsReceiver.arqamRepository = (CallerIdRepository) this.searchRepository.get();
        smsReceiver.notificationHelper = (SmsNotifier) this.notificationHelper.get();
        smsReceiver.crashlyticsHelper = (CrashlyticsHelper) this.crashlyticsHelper.get();
        smsReceiver.adMobManager = (AdMobManager) this.adMobManager.get();
        smsReceiver.interstitialAdManager = (InterstitialManager) this.interstitialAdManager.get();
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        int flags = FragmentFixFlags.DEFAULT;
        // The flags value is unused; the returned set alone decides which fragment context fixes
        // are disabled.
        return DisabledFragmentFixes.VALUES;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The same holder class builds both the retained and the service components; 25 and 26
        // select which one.
        return new DispatchHolder(this.self, 25);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new DispatchHolder(this.self, 26);
    }
}
