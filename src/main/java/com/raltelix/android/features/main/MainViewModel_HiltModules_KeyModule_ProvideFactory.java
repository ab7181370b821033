/*
 * Supplies the constant Boolean true for a binding qualified by Hilt's HiltViewModelMap.KeySet.
 * The get method boxes the static provide value.
 */
package com.raltelix.android.features.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.main.MainViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the object held in MainViewModelKeyModule.INSTANCE; create builds nothing itself.
    return MainViewModelKeyModule.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
