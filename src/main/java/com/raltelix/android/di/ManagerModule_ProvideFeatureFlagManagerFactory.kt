/*
 * Builds the FeatureFlagManager on top of Firebase Remote Config: get() resolves
 * FirebaseRemoteConfig from its provider, which ManagerModule_ProvideFirebaseRemoteConfigFactory
 * can supply. provideFeatureFlagManager then wraps it in a new FeatureFlagManager.
 */
package com.raltelix.android.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import config.FeatureFlagManager

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ManagerModule_ProvideFeatureFlagManagerFactory private constructor(
  private val remoteConfigProvider: Provider<FirebaseRemoteConfig>
) : Factory<FeatureFlagManager> {
  public override fun `get`(): FeatureFlagManager =
      provideFeatureFlagManager(remoteConfigProvider.get())

  public companion object {
    @JvmStatic
    public fun create(remoteConfigProvider: Provider<FirebaseRemoteConfig>):
        ManagerModule_ProvideFeatureFlagManagerFactory = ManagerModule_ProvideFeatureFlagManagerFactory(remoteConfigProvider)

    // Even if this is called more than once, the resulting FeatureFlagManager objects still share
    // one Remote Config, because FirebaseRemoteConfig.getInstance returns a single object.
    @JvmStatic
    public fun provideFeatureFlagManager(remoteConfig: FirebaseRemoteConfig): FeatureFlagManager =
        Preconditions.checkNotNullFromProvides(FeatureFlagManager(remoteConfig))
  }
}
