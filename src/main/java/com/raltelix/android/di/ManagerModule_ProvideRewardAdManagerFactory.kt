/*
 * Produces the RewardAdManager: get() resolves an application Context and an AnalyticsManager from
 * their providers, in that order, and provideRewardAdManager constructs a new RewardAdManager from
 * them. Unlike the interstitial binding, it takes no AdMobManager.
 */
package com.raltelix.android.di

import analytics.AnalyticsManager
import android.content.Context
import app.ads.RewardAdManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class ManagerModule_ProvideRewardAdManagerFactory private constructor(
  private val contextProvider: Provider<Context>,
  private val analyticsManagerProvider: Provider<AnalyticsManager>
) : Factory<RewardAdManager> {
  public override fun `get`(): RewardAdManager =
      provideRewardAdManager(contextProvider.get(), analyticsManagerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      contextProvider: Provider<Context>,
      analyticsManagerProvider: Provider<AnalyticsManager>
    ): ManagerModule_ProvideRewardAdManagerFactory = ManagerModule_ProvideRewardAdManagerFactory(contextProvider,
        analyticsManagerProvider)

    // Each invocation constructs a new RewardAdManager. The Singleton entry in @ScopeMetadata is
    // what tells the component to keep a single one.
    @JvmStatic
    public fun provideRewardAdManager(context: Context, analyticsManager: AnalyticsManager):
        RewardAdManager =
        Preconditions.checkNotNullFromProvides(RewardAdManager(context, analyticsManager))
  }
}
