/*
 * Builds DetailsViewModel objects from an ArqamRepository and a SavedStateHandle. The create
 * method stores one Provider for each. The get method pulls the repository first and the handle
 * second, then hands both to newInstance, which invokes the constructor. No qualifier is declared
 * here, unlike the factories that take an application Context.
 */
package com.raltelix.android.features.details;

import androidx.lifecycle.SavedStateHandle;

import app.callerid.ArqamRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import details.DetailsViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  private final Provider<ArqamRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private DetailsViewModel_Factory(Provider<ArqamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DetailsViewModel get() {
    // The SavedStateHandle provider is read on each call, so each new DetailsViewModel receives
    // whatever handle that provider returns at that moment.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static DetailsViewModel_Factory create(Provider<ArqamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DetailsViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static DetailsViewModel newInstance(ArqamRepository repository,
      SavedStateHandle savedStateHandle) {
    return new DetailsViewModel(repository, savedStateHandle);
  }
}
