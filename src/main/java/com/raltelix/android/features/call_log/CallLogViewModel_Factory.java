/*
 * Builds CallLogViewModel objects by keeping one Provider for each constructor argument and
 * reading both of them again on every get call. The create method wires the two providers together
 * once. The get method then resolves the repository and then the application Context, as the
 * qualifier on the class names it. It passes both values to newInstance, which calls the
 * CallLogViewModel constructor directly with them.
 */
package com.raltelix.android.features.call_log;

import android.content.Context;

import app.callerid.ArqamRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.calllog.CallLogViewModel;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CallLogViewModel_Factory implements Factory<CallLogViewModel> {
  private final Provider<ArqamRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private CallLogViewModel_Factory(Provider<ArqamRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallLogViewModel get() {
    // Because the providers are asked again on every call, whether two view models share one
    // repository depends on how that provider is scoped, not on this class.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static CallLogViewModel_Factory create(Provider<ArqamRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new CallLogViewModel_Factory(repositoryProvider, contextProvider);
  }

  public static CallLogViewModel newInstance(ArqamRepository repository, Context context) {
    return new CallLogViewModel(repository, context);
  }
}
