/*
 * Builds the application-wide bindings by numeric id. get switches on the id fixed at
 * construction, and each case calls a constructor or module factory, reading its inputs through
 * the provider fields of the owning SingletonComponentImpl. Because inputs come through those
 * fields, one get can cascade: asking for id 8 (the API service) reads retrofit (9), which reads
 * okHttpClient (10) and moshi (14), and okHttpClient reads ids 11, 12 and 13. Each run of a case
 * creates or requests its object again; whether later gets share one instance depends on the
 * provider stored in the component field. Ids run from 0 to 25, and any other id throws.
 */
package app.consent;

import android.content.Context;

import analytics.AnalyticsManager;
import app.ads.AdMobManager;
import app.background.CallStateManager;
import app.callerid.CallerIdRepositoryImpl;
import app.crashlytics.CrashlyticsHelper;
import app.notifications.SmsNotifier;
import db.CacheDao;
import db.LocalDataSource;
import device.access.AppComponents;
import device.access.SystemStateChecker;
import tiktok.TikTokEventsManager;

import com.raltelix.android.data.local.AppDatabase;
import com.raltelix.android.data.remote.ApiService;
import com.raltelix.android.data.remote.RemoteDataSource;
import com.raltelix.android.di.AppModule_ProvideCertificatePinnerFactory;
import com.raltelix.android.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.raltelix.android.di.DatabaseModule_ProvideSearchCacheDaoFactory;
import com.raltelix.android.di.ManagerModule_ProvideAdMobManagerFactory;
import com.raltelix.android.di.ManagerModule_ProvideAnalyticsManagerFactory;
import com.raltelix.android.di.ManagerModule_ProvideCrashlyticsHelperFactory;
import com.raltelix.android.di.ManagerModule_ProvideFirebaseAnalyticsFactory;
import com.raltelix.android.di.ManagerModule_ProvideFirebaseCrashlyticsFactory;
import com.raltelix.android.di.ManagerModule_ProvideInAppReviewManagerFactory;
import com.raltelix.android.di.ManagerModule_ProvideInterstitialAdManagerFactory;
import com.raltelix.android.di.ManagerModule_ProvideRewardAdManagerFactory;
import com.raltelix.android.di.ManagerModule_ProvideSubscriptionManagerFactory;
import com.raltelix.android.di.NetworkModule_ProvideApiFactory;
import com.raltelix.android.di.NetworkModule_ProvideLoggingInterceptorFactory;
import com.raltelix.android.di.NetworkModule_ProvideMoshiFactory;
import com.raltelix.android.di.NetworkModule_ProvideOkHttpFactory;
import com.raltelix.android.di.NetworkModule_ProvideRetrofitFactory;
import com.raltelix.android.di.NetworkModule_ProvideUaInterceptorFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class SingletonSwitchingProvider implements Provider {
    public final SingletonComponentImpl singletonComponentImpl;
    /**
     * Picks the one binding this provider builds; it never changes after construction, so a given
     * instance always returns the same kind of object.
     */
    public final int id;

    public SingletonSwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                {
                    // Case 0 needs analytics (id 1), which reads Firebase analytics (2) and TikTok
                    // events (3), so the first request here can build three other bindings.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule);
                    AnalyticsManager analyticsManager = (AnalyticsManager) singletonComponentImpl.analyticsManager.get();
                    return new AppComponents(context, analyticsManager);
                }
            case 1:
                // Both inputs are read through component fields, so they come from the same
                // providers the application is injected from.
                return ManagerModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager((FirebaseAnalytics) singletonComponentImpl.firebaseAnalytics.get(),
                        (TikTokEventsManager) singletonComponentImpl.tikTokEventsManager.get());
            case 2:
                return ManagerModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
            case 3:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule);
                    // The TikTok manager takes only the application context, so it depends on no
                    // other id.
                    return new TikTokEventsManager(context);
                }
            case 4:
                // The AdMob manager depends on analytics (id 1); the interstitial (21) and reward
                // (25) managers read the same analytics field.
                return ManagerModule_ProvideAdMobManagerFactory.provideAdMobManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule),
                        (AnalyticsManager) singletonComponentImpl.analyticsManager.get());
            case 5:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule);
                    return new CallStateManager(context);
                }
            case 6:
                {
                    // The repository for id 6 pulls three inputs: remote data (7, which needs ids
                    // 8 and 15), local data (17, which needs 15) and the cache DAO (18, which
                    // needs the database at 19). The constructor takes them in local, remote,
                    // cache order, which differs from the read order above.
                    RemoteDataSource source = (RemoteDataSource) singletonComponentImpl.remoteDataSource.get();
                    LocalDataSource localDataSource = (LocalDataSource) singletonComponentImpl.localDataSource.get();
                    CacheDao cacheDao = (CacheDao) singletonComponentImpl.searchCacheDao.get();
                    return new CallerIdRepositoryImpl(localDataSource, source, cacheDao);
                }
            case 7:
                {
                    ApiService service = (ApiService) singletonComponentImpl.apiService.get();
                    CrashlyticsHelper crashlyticsHelper = (CrashlyticsHelper) singletonComponentImpl.crashlyticsHelper.get();
                    // Remote and local data sources both take the crashlytics helper of id 15,
                    // which in turn needs Firebase Crashlytics from id 16.
                    return new RemoteDataSource(service, crashlyticsHelper);
                }
            case 8:
                // The API service is created from Retrofit (id 9) and needs no other input.
                return NetworkModule_ProvideApiFactory.provideApi((Retrofit) singletonComponentImpl.retrofit.get());
            case 9:
                return NetworkModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) singletonComponentImpl.okHttpClient.get(), (Moshi) singletonComponentImpl.moshi.get());
            case 10:
                // The user-agent interceptor is cast to plain Interceptor while logging is cast to
                // HttpLoggingInterceptor; these casts must match what cases 11 and 12 return.
                return NetworkModule_ProvideOkHttpFactory.provideOkHttp((Interceptor) singletonComponentImpl.userAgentInterceptor.get(),
                        (HttpLoggingInterceptor) singletonComponentImpl.loggingInterceptor.get(), (CertificatePinner) singletonComponentImpl.certificatePinner.get());
            case 11:
                // Cases 11 to 14 and 16 take no inputs, so they end every dependency chain.
                return NetworkModule_ProvideUaInterceptorFactory.provideUaInterceptor();
            case 12:
                return NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();
            case 13:
                return AppModule_ProvideCertificatePinnerFactory.provideCertificatePinner();
            case 14:
                return NetworkModule_ProvideMoshiFactory.provideMoshi();
            case 15:
                return ManagerModule_ProvideCrashlyticsHelperFactory.provideCrashlyticsHelper((FirebaseCrashlytics) singletonComponentImpl.firebaseCrashlytics.get());
            case 16:
                return ManagerModule_ProvideFirebaseCrashlyticsFactory.provideFirebaseCrashlytics();
            case 17:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule);
                    CrashlyticsHelper crashlyticsHelper = (CrashlyticsHelper) singletonComponentImpl.crashlyticsHelper.get();
                    return new LocalDataSource(context, crashlyticsHelper);
                }
            case 18:
                // The DAO is taken from the database of id 19, so asking for the DAO first also
                // creates the database.
                return DatabaseModule_ProvideSearchCacheDaoFactory.provideSearchCacheDao((AppDatabase) singletonComponentImpl.appDatabase.get());
            case 19:
                return DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
            case 20:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule);
                    return new SmsNotifier(context);
                }
            case 21:
                // Takes the context, AdMob (4) and analytics (1); AdMob itself reads analytics, so
                // one request can reach ids 4, 1, 2 and 3.
                return ManagerModule_ProvideInterstitialAdManagerFactory.provideInterstitialAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule),
                        (AdMobManager) singletonComponentImpl.adMobManager.get(), (AnalyticsManager) singletonComponentImpl.analyticsManager.get());
            case 22:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule);
                    return new SystemStateChecker(context);
                }
            case 23:
                // The subscription and review managers need only the context.
                return ManagerModule_ProvideSubscriptionManagerFactory.provideSubscriptionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
            case 24:
                return ManagerModule_ProvideInAppReviewManagerFactory.provideInAppReviewManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
            case 25:
                return ManagerModule_ProvideRewardAdManagerFactory.provideRewardAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule),
                        (AnalyticsManager) singletonComponentImpl.analyticsManager.get());
            default:
                // Reached only when a provider was created with an id outside 0 to 25; the id
                // becomes the error message.
                throw new AssertionError(this.id);
        }
    }
}
