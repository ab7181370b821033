/*
 * Builds PostCallSummaryViewModel instances from four providers: a SavedStateHandle plus
 * interstitial ad, analytics and subscription managers. create stores the providers once, and get
 * resolves them in field order and hands them to newInstance, which calls the constructor. No
 * qualifier applies to any of the four dependencies.
 */
package com.raltelix.android.features.post_call;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import postcall.PostCallSummaryViewModel;

import analytics.AnalyticsManager;

import app.ads.InterstitialManager;

import app.billing.SubscriptionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostCallSummaryViewModel_Factory implements Factory<PostCallSummaryViewModel> {
  /**
   * Hilt binds SavedStateHandle per view model, so this provider hands out the handle tied to the
   * view model being created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InterstitialManager> interstitialAdManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private PostCallSummaryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InterstitialManager> interstitialAdManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public PostCallSummaryViewModel get() {
    // Every invocation resolves all four providers and returns a new view model, with arguments in
    // the constructor's order: handle, interstitial manager, analytics, then subscriptions.
    return newInstance(savedStateHandleProvider.get(), interstitialAdManagerProvider.get(), analyticsManagerProvider.get(), subscriptionManagerProvider.get());
  }

  public static PostCallSummaryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InterstitialManager> interstitialAdManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new PostCallSummaryViewModel_Factory(savedStateHandleProvider, interstitialAdManagerProvider, analyticsManagerProvider, subscriptionManagerProvider);
  }

  /**
   * Static entry point used by get and by callers that already hold ready instances.
   */
  public static PostCallSummaryViewModel newInstance(SavedStateHandle savedStateHandle,
      InterstitialManager interstitialAdManager, AnalyticsManager analyticsManager,
      SubscriptionManager subscriptionManager) {
    return new PostCallSummaryViewModel(savedStateHandle, interstitialAdManager, analyticsManager, subscriptionManager);
  }
}
