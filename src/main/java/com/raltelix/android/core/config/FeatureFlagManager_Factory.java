/*
 * Dagger factory that builds a FeatureFlagManager from a FirebaseRemoteConfig supplied by a
 * provider.
 */
package com.raltelix.android.core.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import config.FeatureFlagManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagManager_Factory implements Factory<FeatureFlagManager> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private FeatureFlagManager_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FeatureFlagManager get() {
    // Resolves the provider on every call and constructs a new FeatureFlagManager; any singleton
    // reuse must come from the component that holds this factory.
    return newInstance(remoteConfigProvider.get());
  }

  /**
   * Stores the provider without calling it, so the remote config is first requested on get().
   */
  public static FeatureFlagManager_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new FeatureFlagManager_Factory(remoteConfigProvider);
  }

  public static FeatureFlagManager newInstance(FirebaseRemoteConfig remoteConfig) {
    return new FeatureFlagManager(remoteConfig);
  }
}
