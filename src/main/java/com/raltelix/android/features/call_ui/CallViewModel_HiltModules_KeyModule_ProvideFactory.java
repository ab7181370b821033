/*
 * Supplies the constant Boolean true for a binding qualified by Hilt's HiltViewModelMap.KeySet.
 * The get method boxes the result of the static provide method.
 */
package com.raltelix.android.features.call_ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.call.state.CallViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Instead of building a new instance, create returns the object held in
    // CallViewModelKeyModule.INSTANCE.
    return CallViewModelKeyModule.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
