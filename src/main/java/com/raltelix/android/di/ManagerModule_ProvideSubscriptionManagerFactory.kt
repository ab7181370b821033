/*
 * Supplies the SubscriptionManager: get() resolves the application Context from the provider, and
 * provideSubscriptionManager constructs a SubscriptionManager with it. checkNotNullFromProvides
 * throws on a null result.
 */
package com.raltelix.android.di

import android.content.Context
import app.billing.SubscriptionManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class ManagerModule_ProvideSubscriptionManagerFactory private constructor(
  private val contextProvider: Provider<Context>
) : Factory<SubscriptionManager> {
  public override fun `get`(): SubscriptionManager =
      provideSubscriptionManager(contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<Context>):
        ManagerModule_ProvideSubscriptionManagerFactory = ManagerModule_ProvideSubscriptionManagerFactory(contextProvider)

    // Calling this directly, outside the component, builds another SubscriptionManager each time,
    // separate from any scoped instance the component holds.
    @JvmStatic
    public fun provideSubscriptionManager(context: Context): SubscriptionManager =
        Preconditions.checkNotNullFromProvides(SubscriptionManager(context))
  }
}
