/*
 * Supplies SampleCallerIdRepository objects, which need no dependencies. newInstance calls the
 * no-argument constructor, and get() simply delegates to it.
 */
package com.raltelix.android.data;

import app.callerid.SampleCallerIdRepository;
import app.callerid.RepositoryProviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FakeArqamRepository_Factory implements Factory<SampleCallerIdRepository> {
  @Override
  public SampleCallerIdRepository get() {
    return newInstance();
  }

  public static FakeArqamRepository_Factory create() {
    // No new factory is allocated here: every call returns whatever RepositoryProviders.factory
    // holds.
    return RepositoryProviders.factory;
  }

  public static SampleCallerIdRepository newInstance() {
    return new SampleCallerIdRepository();
  }
}
