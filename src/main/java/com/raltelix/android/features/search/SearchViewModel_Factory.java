/*
 * Builds SearchViewModel instances from six dependencies: a repository, a SystemStateChecker,
 * subscription and analytics managers, and reward and interstitial ad managers. create captures
 * the six providers, and each get reads them all and passes the results to newInstance, which
 * calls the view model constructor. The order of the providers, the fields and the constructor
 * parameters lines up one to one, and none of the dependencies carries a qualifier.
 */
package com.raltelix.android.features.search;

import callerid.AppRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.search.ui.SearchViewModel;

import device.access.SystemStateChecker;

import app.ads.InterstitialManager;
import app.ads.RewardAdManager;

import analytics.AnalyticsManager;

import app.billing.SubscriptionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<SystemStateChecker> permissionManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RewardAdManager> rewardAdManagerProvider;

  private final Provider<InterstitialManager> interstitialAdManagerProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory, and all six
   * providers are set once and never replaced.
   */
  private SearchViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<SystemStateChecker> permissionManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RewardAdManager> rewardAdManagerProvider,
      Provider<InterstitialManager> interstitialAdManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rewardAdManagerProvider = rewardAdManagerProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Every call makes six provider lookups in field order and returns a fresh SearchViewModel. If
    // any provider throws, no view model is created and the exception reaches the caller.
    return newInstance(repositoryProvider.get(), permissionManagerProvider.get(), subscriptionManagerProvider.get(), analyticsManagerProvider.get(), rewardAdManagerProvider.get(), interstitialAdManagerProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<AppRepository> repositoryProvider,
      Provider<SystemStateChecker> permissionManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RewardAdManager> rewardAdManagerProvider,
      Provider<InterstitialManager> interstitialAdManagerProvider) {
    return new SearchViewModel_Factory(repositoryProvider, permissionManagerProvider, subscriptionManagerProvider, analyticsManagerProvider, rewardAdManagerProvider, interstitialAdManagerProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold all six objects.
   */
  public static SearchViewModel newInstance(AppRepository repository,
      SystemStateChecker permissionManager, SubscriptionManager subscriptionManager,
      AnalyticsManager analyticsManager, RewardAdManager rewardAdManager,
      InterstitialManager interstitialAdManager) {
    return new SearchViewModel(repository, permissionManager, subscriptionManager, analyticsManager, rewardAdManager, interstitialAdManager);
  }
}
