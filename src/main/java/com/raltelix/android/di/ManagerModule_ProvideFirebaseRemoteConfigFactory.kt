/*
 * Supplies the default FirebaseRemoteConfig instance with no inputs. create() returns the factory
 * held in FirebaseRemoteConfigFactoryHolder.INSTANCE rather than a new object, and get() delegates
 * to provideFirebaseRemoteConfig.
 */
package com.raltelix.android.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import holders.FirebaseRemoteConfigFactoryHolder

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ManagerModule_ProvideFirebaseRemoteConfigFactory : Factory<FirebaseRemoteConfig> {
  public override fun `get`(): FirebaseRemoteConfig = provideFirebaseRemoteConfig()

  public companion object {
    @JvmStatic
    public fun create(): ManagerModule_ProvideFirebaseRemoteConfigFactory = FirebaseRemoteConfigFactoryHolder.INSTANCE

    // getInstance uses the default FirebaseApp, which must be initialised first, and it returns
    // the same Remote Config object each time.
    @JvmStatic
    public fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
      return Preconditions.checkNotNullFromProvides(FirebaseRemoteConfig.getInstance())
    }
  }
}
