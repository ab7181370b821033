/*
 * Registers DailyRecapViewModel in Hilt's view-model key set; provide returns true and get boxes
 * it to Boolean.
 */
package com.raltelix.android.features.recap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import recap.DailyRecapViewModelKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DailyRecapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DailyRecapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Reuses the INSTANCE from DailyRecapViewModelKeyFactoryHolder instead of allocating a new
    // factory.
    return DailyRecapViewModelKeyFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
