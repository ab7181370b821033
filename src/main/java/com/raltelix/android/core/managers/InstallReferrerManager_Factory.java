/*
 * Dagger factory that builds an AppComponents object from the application-qualified Context and an
 * AnalyticsManager. create keeps both providers, get() resolves them in constructor order with the
 * context first, and newInstance performs the construction.
 */
package com.raltelix.android.core.managers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import device.access.AppComponents;

import analytics.AnalyticsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InstallReferrerManager_Factory implements Factory<AppComponents> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private InstallReferrerManager_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AppComponents get() {
    // Each call asks both providers again and returns a new AppComponents; whether the
    // AnalyticsManager is shared depends on what analyticsManagerProvider returns.
    return newInstance(contextProvider.get(), analyticsManagerProvider.get());
  }

  public static InstallReferrerManager_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InstallReferrerManager_Factory(contextProvider, analyticsManagerProvider);
  }

  public static AppComponents newInstance(Context context, AnalyticsManager analyticsManager) {
    return new AppComponents(context, analyticsManager);
  }
}
