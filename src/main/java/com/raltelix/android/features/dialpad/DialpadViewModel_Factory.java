/*
 * Produces ContactGroup objects from a CallStateManager and the application Context, as the
 * qualifier on the class names it. The create method stores the two providers. The get method
 * resolves the CallStateManager first and the Context second, then hands them to newInstance.
 * newInstance builds the ContactGroup with those two values in that order.
 */
package com.raltelix.android.features.dialpad;

import android.content.Context;

import app.background.CallStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.dialpad.ContactGroup;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DialpadViewModel_Factory implements Factory<ContactGroup> {
  private final Provider<CallStateManager> callStateManagerProvider;

  private final Provider<Context> contextProvider;

  private DialpadViewModel_Factory(Provider<CallStateManager> callStateManagerProvider,
      Provider<Context> contextProvider) {
    this.callStateManagerProvider = callStateManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactGroup get() {
    // Each call yields a new ContactGroup; any sharing of CallStateManager between them comes from
    // that provider's scope.
    return newInstance(callStateManagerProvider.get(), contextProvider.get());
  }

  public static DialpadViewModel_Factory create(
      Provider<CallStateManager> callStateManagerProvider, Provider<Context> contextProvider) {
    return new DialpadViewModel_Factory(callStateManagerProvider, contextProvider);
  }

  public static ContactGroup newInstance(CallStateManager callStateManager, Context context) {
    return new ContactGroup(callStateManager, context);
  }
}
