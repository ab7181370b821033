/*
 * Creates LocalDataSource objects that need the application Context and a CrashlyticsHelper.
 * create stores providers for both, get() resolves them and passes them to newInstance, which
 * calls the LocalDataSource constructor. The recorded ApplicationContext qualifier means Hilt
 * supplies the app-wide Context rather than an activity one.
 */
package com.raltelix.android.data.local;

import app.crashlytics.CrashlyticsHelper;

import android.content.Context;

import db.LocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashlyticsHelper> crashlyticsHelperProvider;

  private LocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<CrashlyticsHelper> crashlyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.crashlyticsHelperProvider = crashlyticsHelperProvider;
  }

  @Override
  public LocalDataSource get() {
    // The Context is resolved before the CrashlyticsHelper, and both providers are queried on
    // every call, so each get() yields a new LocalDataSource.
    return newInstance(contextProvider.get(), crashlyticsHelperProvider.get());
  }

  public static LocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<CrashlyticsHelper> crashlyticsHelperProvider) {
    return new LocalDataSource_Factory(contextProvider, crashlyticsHelperProvider);
  }

  public static LocalDataSource newInstance(Context context,
      CrashlyticsHelper crashlyticsHelper) {
    return new LocalDataSource(context, crashlyticsHelper);
  }
}
