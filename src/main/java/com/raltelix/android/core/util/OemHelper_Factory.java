/*
 * Builds OemHelper objects for Dagger from the application Context. create keeps a Context
 * provider for later use, and get() resolves the Context and passes it to newInstance, which only
 * calls the OemHelper constructor.
 */
package com.raltelix.android.core.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import oem.OemHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OemHelper_Factory implements Factory<OemHelper> {
  private final Provider<Context> contextProvider;

  private OemHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OemHelper get() {
    // Each call constructs a new OemHelper, because nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static OemHelper_Factory create(Provider<Context> contextProvider) {
    return new OemHelper_Factory(contextProvider);
  }

  public static OemHelper newInstance(Context context) {
    return new OemHelper(context);
  }
}
