/*
 * Wraps FirebaseCrashlytics in a CrashlyticsHelper: get() pulls a FirebaseCrashlytics instance
 * from its provider, which ManagerModule_ProvideFirebaseCrashlyticsFactory can supply.
 * provideCrashlyticsHelper then constructs a new helper around that instance.
 */
package com.raltelix.android.di

import app.crashlytics.CrashlyticsHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ManagerModule_ProvideCrashlyticsHelperFactory private constructor(
  private val crashlyticsProvider: Provider<FirebaseCrashlytics>
) : Factory<CrashlyticsHelper> {
  public override fun `get`(): CrashlyticsHelper =
      provideCrashlyticsHelper(crashlyticsProvider.get())

  public companion object {
    @JvmStatic
    public fun create(crashlyticsProvider: Provider<FirebaseCrashlytics>):
        ManagerModule_ProvideCrashlyticsHelperFactory = ManagerModule_ProvideCrashlyticsHelperFactory(crashlyticsProvider)

    // Only the FirebaseCrashlytics argument is required, so this binding has no Context
    // dependency, unlike the ad and billing factories.
    @JvmStatic
    public fun provideCrashlyticsHelper(crashlytics: FirebaseCrashlytics): CrashlyticsHelper =
        Preconditions.checkNotNullFromProvides(CrashlyticsHelper(crashlytics))
  }
}
