/*
 * Supplies the constant Boolean true for a binding that carries Hilt's HiltViewModelMap.KeySet
 * qualifier. The get method boxes the value that the static provide method returns.
 */
package com.raltelix.android.features.dialpad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.dialpad.DialpadViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DialpadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DialpadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back DialpadViewModelKeyModule.INSTANCE instead of building a new factory.
    return DialpadViewModelKeyModule.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
