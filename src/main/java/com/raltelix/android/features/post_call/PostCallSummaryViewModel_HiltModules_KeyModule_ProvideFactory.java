/*
 * Marks PostCallSummaryViewModel as a member of Hilt's view-model key set through a Boolean
 * binding whose value is always true.
 */
package com.raltelix.android.features.post_call;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import postcall.PostCallSummaryViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PostCallSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostCallSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the INSTANCE stored on PostCallSummaryViewModelKeyModule rather than building a new
    // factory.
    return PostCallSummaryViewModelKeyModule.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
