/*
 * Builds a RemoteDataSource from an ApiService and a CrashlyticsHelper. create keeps the two
 * providers, get() resolves the ApiService and then the helper, and newInstance passes them to the
 * RemoteDataSource constructor in that order. ApiService lives in this same package, so it needs
 * no import.
 */
package com.raltelix.android.data.remote;

import app.crashlytics.CrashlyticsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashlyticsHelper> crashlyticsProvider;

  private RemoteDataSource_Factory(Provider<ApiService> apiServiceProvider,
      Provider<CrashlyticsHelper> crashlyticsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public RemoteDataSource get() {
    // A new RemoteDataSource comes out of every call. Any singleton behaviour has to come from
    // whatever wraps this factory.
    return newInstance(apiServiceProvider.get(), crashlyticsProvider.get());
  }

  public static RemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<CrashlyticsHelper> crashlyticsProvider) {
    return new RemoteDataSource_Factory(apiServiceProvider, crashlyticsProvider);
  }

  public static RemoteDataSource newInstance(ApiService apiService,
      CrashlyticsHelper crashlytics) {
    return new RemoteDataSource(apiService, crashlytics);
  }
}
