/*
 * Supplies the constant Boolean true for a binding that carries Hilt's HiltViewModelMap.KeySet
 * qualifier. The get method boxes the value that the static provide method returns.
 */
package com.raltelix.android.features.contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.contacts.ContactsViewModelHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The result comes from the field ContactsViewModelHolder.factory; nothing is constructed in
    // this method.
    return ContactsViewModelHolder.factory;
  }

  public static boolean provide() {
    return true;
  }
}
