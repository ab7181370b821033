/*
 * Builds DailyRecapViewModel instances from an AppRepository, a SubscriptionManager and an
 * AnalyticsManager. The three providers are kept from construction and read on every get. Their
 * results go to newInstance, which forwards them to the view model constructor in the same order.
 */
package com.raltelix.android.features.recap;

import callerid.AppRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import recap.DailyRecapViewModel;

import analytics.AnalyticsManager;

import app.billing.SubscriptionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyRecapViewModel_Factory implements Factory<DailyRecapViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private DailyRecapViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DailyRecapViewModel get() {
    // Nothing is cached here: two get calls give two view models, each holding whatever objects
    // the providers returned at that moment.
    return newInstance(repositoryProvider.get(), subscriptionManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static DailyRecapViewModel_Factory create(
      Provider<AppRepository> repositoryProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DailyRecapViewModel_Factory(repositoryProvider, subscriptionManagerProvider, analyticsManagerProvider);
  }

  /**
   * Can be called directly when the caller already has the three dependencies.
   */
  public static DailyRecapViewModel newInstance(AppRepository repository,
      SubscriptionManager subscriptionManager, AnalyticsManager analyticsManager) {
    return new DailyRecapViewModel(repository, subscriptionManager, analyticsManager);
  }
}
