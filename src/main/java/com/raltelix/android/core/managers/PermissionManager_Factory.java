/*
 * Dagger factory that builds a SystemStateChecker from a Context obtained through a provider.
 */
package com.raltelix.android.core.managers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import device.access.SystemStateChecker;

/**
 * The Context must be the ApplicationContext-qualified binding. get() creates a new
 * SystemStateChecker on each call, and the component supplies any single-instance caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PermissionManager_Factory implements Factory<SystemStateChecker> {
  private final Provider<Context> contextProvider;

  private PermissionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemStateChecker get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create keeps the provider and leaves resolving it to get(), while newInstance below takes a
   * Context the caller has already resolved and skips the provider entirely.
   */
  public static PermissionManager_Factory create(Provider<Context> contextProvider) {
    return new PermissionManager_Factory(contextProvider);
  }

  public static SystemStateChecker newInstance(Context context) {
    return new SystemStateChecker(context);
  }
}
