/*
 * Builds CallViewModel objects from a single CallStateManager dependency. The create method stores
 * that dependency's Provider. Each get call reads the provider once and passes the result to
 * newInstance, which runs the constructor.
 */
package com.raltelix.android.features.call_ui;

import app.background.CallStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.call.state.CallViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallViewModel_Factory implements Factory<CallViewModel> {
  private final Provider<CallStateManager> callStateManagerProvider;

  private CallViewModel_Factory(Provider<CallStateManager> callStateManagerProvider) {
    this.callStateManagerProvider = callStateManagerProvider;
  }

  @Override
  public CallViewModel get() {
    // A new CallViewModel is made on every call; whether each one receives the same
    // CallStateManager is decided by the provider's scope.
    return newInstance(callStateManagerProvider.get());
  }

  public static CallViewModel_Factory create(Provider<CallStateManager> callStateManagerProvider) {
    return new CallViewModel_Factory(callStateManagerProvider);
  }

  public static CallViewModel newInstance(CallStateManager callStateManager) {
    return new CallViewModel(callStateManager);
  }
}
