/*
 * Builds ContactsViewModel objects from the application Context and an ApiService. The create
 * method captures one Provider for each of these. The get method resolves the Context first and
 * the ApiService second, matching the constructor's parameter order. It then passes both to
 * newInstance, which calls the constructor directly.
 */
package com.raltelix.android.features.contacts;

import android.content.Context;

import com.raltelix.android.data.remote.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.contacts.ContactsViewModel;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private ContactsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Both providers are read afresh on every call, so each view model gets whatever instances the
    // providers return at that moment.
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }

  public static ContactsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ContactsViewModel_Factory(contextProvider, apiServiceProvider);
  }

  public static ContactsViewModel newInstance(Context context, ApiService apiService) {
    return new ContactsViewModel(context, apiService);
  }
}
