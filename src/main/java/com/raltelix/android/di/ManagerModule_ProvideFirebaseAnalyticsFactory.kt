/*
 * Obtains FirebaseAnalytics for the app: get() reads a Context from the provider, and
 * provideFirebaseAnalytics asks FirebaseAnalytics.getInstance for the shared instance. A
 * NullPointerException is thrown if the value is null.
 */
package com.raltelix.android.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class ManagerModule_ProvideFirebaseAnalyticsFactory private constructor(
  private val contextProvider: Provider<Context>
) : Factory<FirebaseAnalytics> {
  public override fun `get`(): FirebaseAnalytics = provideFirebaseAnalytics(contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<Context>): ManagerModule_ProvideFirebaseAnalyticsFactory = ManagerModule_ProvideFirebaseAnalyticsFactory(contextProvider)

    // FirebaseAnalytics.getInstance returns the same process-wide object on each call, so this
    // binding yields one instance even without caching.
    @JvmStatic
    public fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
      return Preconditions.checkNotNullFromProvides(FirebaseAnalytics.getInstance(context))
    }
  }
}
