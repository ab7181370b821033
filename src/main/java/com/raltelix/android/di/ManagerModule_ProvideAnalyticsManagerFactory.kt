/*
 * Assembles the AnalyticsManager from FirebaseAnalytics and a TikTokEventsManager: get() resolves
 * both from their providers and passes them to provideAnalyticsManager, which hands them in that
 * order to the AnalyticsManager constructor. The AdMobManager, InterstitialManager and
 * RewardAdManager factories in this package each take a Provider<AnalyticsManager>, so this
 * binding can feed all of them.
 */
package com.raltelix.android.di

import analytics.AnalyticsManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import tiktok.TikTokEventsManager

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ManagerModule_ProvideAnalyticsManagerFactory private constructor(
  private val firebaseAnalyticsProvider: Provider<FirebaseAnalytics>,
  private val tikTokEventsManagerProvider: Provider<TikTokEventsManager>
) : Factory<AnalyticsManager> {
  public override fun `get`(): AnalyticsManager =
      provideAnalyticsManager(firebaseAnalyticsProvider.get(), tikTokEventsManagerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(firebaseAnalyticsProvider: Provider<FirebaseAnalytics>,
        tikTokEventsManagerProvider: Provider<TikTokEventsManager>):
        ManagerModule_ProvideAnalyticsManagerFactory = ManagerModule_ProvideAnalyticsManagerFactory(firebaseAnalyticsProvider, tikTokEventsManagerProvider)

    // Each call builds a new AnalyticsManager. The ad managers share one instance only if the
    // Singleton scope recorded above is honoured by the component.
    @JvmStatic
    public fun provideAnalyticsManager(firebaseAnalytics: FirebaseAnalytics,
        tikTokEventsManager: TikTokEventsManager): AnalyticsManager =
        Preconditions.checkNotNullFromProvides(AnalyticsManager(firebaseAnalytics,
            tikTokEventsManager))
  }
}
