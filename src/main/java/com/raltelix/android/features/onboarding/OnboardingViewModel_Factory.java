/*
 * Builds OnboardingViewModel instances by taking an Application and an AnalyticsManager from their
 * providers and passing them to the view model constructor. The empty QualifierMetadata means
 * neither dependency is looked up under a qualifier.
 */
package com.raltelix.android.features.onboarding;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import onboarding.OnboardingViewModel;

import analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private OnboardingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Both providers are queried on every call, so each get yields a new view model, with the
    // application first and the analytics manager second, as newInstance expects.
    return newInstance(applicationProvider.get(), analyticsManagerProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OnboardingViewModel_Factory(applicationProvider, analyticsManagerProvider);
  }

  public static OnboardingViewModel newInstance(Application application,
      AnalyticsManager analyticsManager) {
    return new OnboardingViewModel(application, analyticsManager);
  }
}
