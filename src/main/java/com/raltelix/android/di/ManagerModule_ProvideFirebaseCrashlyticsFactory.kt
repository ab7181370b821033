/*
 * Supplies the default FirebaseCrashlytics instance with no inputs. create() returns the factory
 * held in FirebaseCrashlyticsFactoryHolder.INSTANCE rather than constructing one, and get()
 * delegates to provideFirebaseCrashlytics.
 */
package com.raltelix.android.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import holders.FirebaseCrashlyticsFactoryHolder

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ManagerModule_ProvideFirebaseCrashlyticsFactory : Factory<FirebaseCrashlytics> {
  public override fun `get`(): FirebaseCrashlytics = provideFirebaseCrashlytics()

  public companion object {
    @JvmStatic
    public fun create(): ManagerModule_ProvideFirebaseCrashlyticsFactory = FirebaseCrashlyticsFactoryHolder.INSTANCE

    // getInstance reads the default FirebaseApp, so that app must be initialised before the first
    // get().
    @JvmStatic
    public fun provideFirebaseCrashlytics(): FirebaseCrashlytics {
      return Preconditions.checkNotNullFromProvides(FirebaseCrashlytics.getInstance())
    }
  }
}
