/*
 * Builds the InterstitialManager from three dependencies. get() resolves a Context, an
 * AdMobManager and an AnalyticsManager from their providers, in that order, and hands them to
 * provideInterstitialAdManager, which constructs a new InterstitialManager. The AdMobManager and
 * AnalyticsManager can come from the ManagerModule_ProvideAdMobManagerFactory and
 * ManagerModule_ProvideAnalyticsManagerFactory bindings, so the AnalyticsManager may arrive both
 * directly and inside the AdMobManager.
 */
package com.raltelix.android.di

import analytics.AnalyticsManager
import android.content.Context
import app.ads.AdMobManager
import app.ads.InterstitialManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class ManagerModule_ProvideInterstitialAdManagerFactory private constructor(
  private val contextProvider: Provider<Context>,
  private val adMobManagerProvider: Provider<AdMobManager>,
  private val analyticsManagerProvider: Provider<AnalyticsManager>
) : Factory<InterstitialManager> {
  /**
   * The providers are read left to right on every call. The interstitial manager and the
   * AdMobManager see the same AnalyticsManager only if that binding stays a single scoped
   * instance.
   */
  public override fun `get`(): InterstitialManager =
      provideInterstitialAdManager(contextProvider.get(), adMobManagerProvider.get(),
      analyticsManagerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      contextProvider: Provider<Context>,
      adMobManagerProvider: Provider<AdMobManager>,
      analyticsManagerProvider: Provider<AnalyticsManager>
    ): ManagerModule_ProvideInterstitialAdManagerFactory = ManagerModule_ProvideInterstitialAdManagerFactory(contextProvider,
        adMobManagerProvider, analyticsManagerProvider)

    @JvmStatic
    public fun provideInterstitialAdManager(
      context: Context,
      adMobManager: AdMobManager,
      analyticsManager: AnalyticsManager
    ): InterstitialManager =
        Preconditions.checkNotNullFromProvides(InterstitialManager(context,
            adMobManager, analyticsManager))
  }
}
