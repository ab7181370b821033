/*
 * Supplies the app's Context as an injectable value: create() wraps a Provider<Context>, and each
 * get() pulls the context from it and passes it through provideApplicationContext, which returns
 * the same object.
 */
package com.raltelix.android.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class AppModule_ProvideApplicationContextFactory private constructor(
  private val contextProvider: Provider<Context>
) : Factory<Context> {
  public override fun `get`(): Context = provideApplicationContext(contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<Context>): AppModule_ProvideApplicationContextFactory = AppModule_ProvideApplicationContextFactory(contextProvider)

    // Preconditions.checkNotNullFromProvides throws a NullPointerException on a null context, so
    // callers never receive null from this binding.
    @JvmStatic
    public fun provideApplicationContext(context: Context): Context =
        Preconditions.checkNotNullFromProvides(context)
  }
}
