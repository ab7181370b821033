/*
 * Produces the AdMobManager: get() resolves an application Context and an AnalyticsManager from
 * their providers, in that order, and provideAdMobManager constructs a new AdMobManager from both.
 * The constructor is private, so create() is the only way to obtain the factory.
 */
package com.raltelix.android.di

import android.content.Context
import analytics.AnalyticsManager
import app.ads.AdMobManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class ManagerModule_ProvideAdMobManagerFactory private constructor(
  private val contextProvider: Provider<Context>,
  private val analyticsManagerProvider: Provider<AnalyticsManager>
) : Factory<AdMobManager> {
  /**
   * Both providers are read on every call, so each get() builds another AdMobManager unless the
   * component caches the result.
   */
  public override fun `get`(): AdMobManager =
      provideAdMobManager(contextProvider.get(), analyticsManagerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<Context>,
        analyticsManagerProvider: Provider<AnalyticsManager>): ManagerModule_ProvideAdMobManagerFactory = ManagerModule_ProvideAdMobManagerFactory(contextProvider, analyticsManagerProvider)

    @JvmStatic
    public fun provideAdMobManager(context: Context, analyticsManager: AnalyticsManager):
        AdMobManager =
        Preconditions.checkNotNullFromProvides(AdMobManager(context, analyticsManager))
  }
}
