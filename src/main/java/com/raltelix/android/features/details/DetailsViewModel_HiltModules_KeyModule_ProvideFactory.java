/*
 * Supplies the constant Boolean true for a binding qualified by Hilt's HiltViewModelMap.KeySet.
 * The get method boxes the value from the static provide method.
 */
package com.raltelix.android.features.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.details.DetailsViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the object stored in DetailsViewModelKeyModule.INSTANCE rather than creating a new
    // one.
    return DetailsViewModelKeyModule.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
