/*
 * Application-wide component. The constructor fills one provider field per binding, each tied to a
 * numeric id, and the injection methods hand those bindings to the application object and the SMS
 * receiver. Each id matches a case in SingletonSwitchingProvider.get, which builds the object and
 * reads its inputs back through these same fields, so the fields form the shared dependency graph.
 * It also creates retained-activity and service component builders that keep a reference to this
 * instance.
 */
package app.consent;

import com.raltelix.android.MainApplication;
import com.raltelix.android.services.receivers.SmsReceiver;
import device.access.AppComponents;
import tiktok.TikTokEventsManager;

import app.callerid.ArqamRepository;
import app.crashlytics.CrashlyticsHelper;
import app.ads.AdMobManager;
import app.ads.InterstitialManager;
import app.notifications.SmsNotifier;
import app.compose.layout.Helpers;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Provider;

import java.util.Set;

public final class SingletonComponentImpl extends SingletonC {
    /**
     * The provider fields are raw, so each read site casts get() to the expected type; a wrong id
     * would show up there as a ClassCastException.
     */
    public final Provider adMobManager;
    public final Provider tikTokEventsManager;
    public final Provider analyticsManager;
    /**
     * Supplies the application Context and Application objects that the switching cases read.
     */
    public final ApplicationContextModule applicationContextModule;
    public final Provider apiService;
    public final Provider appDatabase;
    public final Provider appStartManager;
    /**
     * systemStateChecker holds the id 22 SystemStateChecker and callStateManager the id 5
     * CallStateManager; keep ids in step with the switch.
     */
    public final Provider systemStateChecker;
    public final Provider certificatePinner;
    public final Provider callStateManager;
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
    public final Provider localDataSource;
    public final Provider searchRepository;
    /**
     * Passed to child builders so they share this component's providers.
     */
    public final SingletonComponentImpl self = this;
    public final Provider subscriptionManager;
    public final Provider userAgentInterceptor;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Each field is assigned after the fields its case reads. For example, firebaseAnalytics
        // (2) and tikTokEventsManager (3) come before analyticsManager (1), which comes before
        // appStartManager (0). A get run during construction would otherwise read a null field.
        this.firebaseAnalytics = Helpers.INSTANCE.cachedSwitchingProvider(this, 2);
        this.tikTokEventsManager = Helpers.INSTANCE.cachedSwitchingProvider(this, 3);
        this.analyticsManager = Helpers.INSTANCE.cachedSwitchingProvider(this, 1);
        this.appStartManager = Helpers.INSTANCE.cachedSwitchingProvider(this, 0);
        this.adMobManager = Helpers.INSTANCE.cachedSwitchingProvider(this, 4);
        this.callStateManager = Helpers.INSTANCE.cachedSwitchingProvider(this, 5);
        this.userAgentInterceptor = Helpers.INSTANCE.cachedSwitchingProvider(this, 11);
        this.loggingInterceptor = Helpers.INSTANCE.cachedSwitchingProvider(this, 12);
        this.certificatePinner = Helpers.INSTANCE.cachedSwitchingProvider(this, 13);
        // okHttpClient (10) follows its inputs 11, 12 and 13, and retrofit (9) follows both
        // okHttpClient and moshi (14).
        this.okHttpClient = Helpers.INSTANCE.cachedSwitchingProvider(this, 10);
        this.moshi = Helpers.INSTANCE.cachedSwitchingProvider(this, 14);
        this.retrofit = Helpers.INSTANCE.cachedSwitchingProvider(this, 9);
        this.apiService = Helpers.INSTANCE.cachedSwitchingProvider(this, 8);
        this.firebaseCrashlytics = Helpers.INSTANCE.cachedSwitchingProvider(this, 16);
        this.crashlyticsHelper = Helpers.INSTANCE.cachedSwitchingProvider(this, 15);
        this.remoteDataSource = Helpers.INSTANCE.cachedSwitchingProvider(this, 7);
        this.localDataSource = Helpers.INSTANCE.cachedSwitchingProvider(this, 17);
        this.appDatabase = Helpers.INSTANCE.cachedSwitchingProvider(this, 19);
        this.searchCacheDao = Helpers.INSTANCE.cachedSwitchingProvider(this, 18);
        // searchRepository (6) comes after remoteDataSource (7), localDataSource (17) and
        // searchCacheDao (18); searchCacheDao in turn follows appDatabase (19).
        this.searchRepository = Helpers.INSTANCE.cachedSwitchingProvider(this, 6);
        this.notificationHelper = Helpers.INSTANCE.cachedSwitchingProvider(this, 20);
        this.interstitialAdManager = Helpers.INSTANCE.cachedSwitchingProvider(this, 21);
        this.systemStateChecker = Helpers.INSTANCE.cachedSwitchingProvider(this, 22);
        this.subscriptionManager = Helpers.INSTANCE.cachedSwitchingProvider(this, 23);
        this.inAppReviewManager = Helpers.INSTANCE.cachedSwitchingProvider(this, 24);
        this.rewardAdManager = Helpers.INSTANCE.cachedSwitchingProvider(this, 25);
    }

    /**
     * The application's fields: the install-referrer manager (id 0) and the TikTok manager (id 3).
     */
    public final void injectMainApplication(MainApplication mainApplication) {
        // The AppComponents stored here is built by case 0 from the application context and the
        // analytics manager.
        mainApplication.installReferrerManager = (AppComponents) this.appStartManager.get();
        mainApplication.tikTokEventsManager = (TikTokEventsManager) this.tikTokEventsManager.get();
    }

    public final void injectSmsReceiver(SmsReceiver smsReceiver) {
        // The ArqamRepository-typed field receives id 6, which SingletonSwitchingProvider builds
        // as a CallerIdRepositoryImpl; notificationHelper receives the SmsNotifier of id 20.
        smsReceiver.arqamRepository = (ArqamRepository) this.searchRepository.get();
        smsReceiver.notificationHelper = (SmsNotifier) this.notificationHelper.get();
        smsReceiver.crashlyticsHelper = (CrashlyticsHelper) this.crashlyticsHelper.get();
        smsReceiver.adMobManager = (AdMobManager) this.adMobManager.get();
        smsReceiver.interstitialAdManager = (InterstitialManager) this.interstitialAdManager.get();
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // No binding disables the fragment context fix.
        return java.util.Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The retained builder receives this component, so every retained component reads the same
        // singleton providers.
        return new ComponentBuilders.Retained(this.self);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Service builders get the same reference, so services and activities share the singleton
        // bindings.
        return new ComponentBuilders.ForService(this.self);
    }
}
