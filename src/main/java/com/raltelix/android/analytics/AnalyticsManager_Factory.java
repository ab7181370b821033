/*
 * Dagger factory that builds an AnalyticsManager from a FirebaseAnalytics and a
 * TikTokEventsManager. create stores the two providers. Each get() asks both providers for a value
 * and passes them to newInstance, which calls the constructor directly. The singleton scope is
 * recorded only as metadata here, and get() itself makes a new object every time.
 */
package com.raltelix.android.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import analytics.AnalyticsManager;

import tiktok.TikTokEventsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<TikTokEventsManager> tikTokEventsManagerProvider;

  private AnalyticsManager_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<TikTokEventsManager> tikTokEventsManagerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.tikTokEventsManagerProvider = tikTokEventsManagerProvider;
  }

  @Override
  public AnalyticsManager get() {
    return newInstance(firebaseAnalyticsProvider.get(), tikTokEventsManagerProvider.get());
  }

  public static AnalyticsManager_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<TikTokEventsManager> tikTokEventsManagerProvider) {
    return new AnalyticsManager_Factory(firebaseAnalyticsProvider, tikTokEventsManagerProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build an AnalyticsManager without going
   * through providers.
   */
  public static AnalyticsManager newInstance(FirebaseAnalytics firebaseAnalytics,
      TikTokEventsManager tikTokEventsManager) {
    return new AnalyticsManager(firebaseAnalytics, tikTokEventsManager);
  }
}
