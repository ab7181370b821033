/*
 * Adds SearchViewModel's entry to Hilt's view-model key set through the KeySet-qualified Boolean
 * binding, which is always true.
 */
package com.raltelix.android.features.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import search.SearchViewModelKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the INSTANCE kept on SearchViewModelKeyFactoryHolder, so every create call yields
    // that same object.
    return SearchViewModelKeyFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
