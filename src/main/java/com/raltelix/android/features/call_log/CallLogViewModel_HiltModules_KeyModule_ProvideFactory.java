/*
 * Supplies the constant Boolean true for a binding that carries Hilt's HiltViewModelMap.KeySet
 * qualifier. The get method only boxes the value from the static provide method, so both entry
 * points give the same answer.
 */
package com.raltelix.android.features.call_log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.calllog.CallLogViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CallLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CallLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No object is constructed here; create returns whatever is stored in
    // CallLogViewModelKeyModule.provideFactory.
    return CallLogViewModelKeyModule.provideFactory;
  }

  public static boolean provide() {
    return true;
  }
}
