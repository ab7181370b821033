/*
 * Contributes OnboardingViewModel's entry to Hilt's view-model key set; get boxes the constant
 * true from provide.
 */
package com.raltelix.android.features.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import telrilin.OnboardingViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the single INSTANCE kept on OnboardingViewModelKeyModule, so no new factory is
    // made per call.
    return OnboardingViewModelKeyModule.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
