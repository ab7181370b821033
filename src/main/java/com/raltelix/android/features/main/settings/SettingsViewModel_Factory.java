/*
 * Builds SettingsViewModel instances for dependency injection by pulling a Context, a
 * SubscriptionManager and a ReviewPrompter from three providers and handing them to the view model
 * constructor. The QualifierMetadata entry ties the Context to Hilt's ApplicationContext
 * qualifier, so the context supplied is the application one and not an activity's.
 */
package com.raltelix.android.features.main.settings;

import app.core.ReviewPrompter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.settings.SettingsViewModel;

import app.billing.SubscriptionManager;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<ReviewPrompter> inAppReviewManagerProvider;

  private SettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ReviewPrompter> inAppReviewManagerProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.inAppReviewManagerProvider = inAppReviewManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call resolves all three providers again and builds a separate view model, passing the
    // values in the same order as the constructor's parameters in newInstance.
    return newInstance(contextProvider.get(), subscriptionManagerProvider.get(), inAppReviewManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ReviewPrompter> inAppReviewManagerProvider) {
    return new SettingsViewModel_Factory(contextProvider, subscriptionManagerProvider, inAppReviewManagerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model directly, without
   * going through providers.
   */
  public static SettingsViewModel newInstance(Context context,
      SubscriptionManager subscriptionManager, ReviewPrompter inAppReviewManager) {
    return new SettingsViewModel(context, subscriptionManager, inAppReviewManager);
  }
}
