/*
 * Supplies the Boolean entry that marks SettingsViewModel in Hilt's view-model key set, which the
 * KeySet qualifier in the annotation names.
 */
package com.raltelix.android.features.main.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import settings.SettingsViewModelKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared INSTANCE held by SettingsViewModelKeyFactoryHolder instead of creating a
    // new factory.
    return SettingsViewModelKeyFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
