/*
 * Provides the ReviewPrompter: get() resolves the application Context from its provider, and
 * provideInAppReviewManager constructs a ReviewPrompter with it.
 * Preconditions.checkNotNullFromProvides throws if the result is null.
 */
package com.raltelix.android.di

import android.content.Context
import app.core.ReviewPrompter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class ManagerModule_ProvideInAppReviewManagerFactory private constructor(
  private val contextProvider: Provider<Context>
) : Factory<ReviewPrompter> {
  public override fun `get`(): ReviewPrompter = provideInAppReviewManager(contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<Context>): ManagerModule_ProvideInAppReviewManagerFactory = ManagerModule_ProvideInAppReviewManagerFactory(contextProvider)

    // The method name mentions an in-app review manager, but the bound type is ReviewPrompter, so
    // consumers must inject ReviewPrompter.
    @JvmStatic
    public fun provideInAppReviewManager(context: Context): ReviewPrompter =
        Preconditions.checkNotNullFromProvides(ReviewPrompter(context))
  }
}
