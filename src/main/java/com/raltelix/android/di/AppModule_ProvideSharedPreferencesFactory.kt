/*
 * Opens the app's SharedPreferences: get() fetches a Context from the injected provider and hands
 * it to provideSharedPreferences, which opens a named preferences file in private mode and rejects
 * a null result.
 */
package com.raltelix.android.di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class AppModule_ProvideSharedPreferencesFactory private constructor(
  private val contextProvider: Provider<Context>
) : Factory<SharedPreferences> {
  public override fun `get`(): SharedPreferences =
      provideSharedPreferences(contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<Context>): AppModule_ProvideSharedPreferencesFactory = AppModule_ProvideSharedPreferencesFactory(contextProvider)

    // MODE_PRIVATE limits the file to this app, and Android caches SharedPreferences per file
    // name, so repeated calls within one process yield the same instance even without scoping.
    @JvmStatic
    public fun provideSharedPreferences(context: Context): SharedPreferences {
      // Renaming "arqam_secure_prefs" would open a different, empty file and leave earlier values
      // unread.
      return Preconditions.checkNotNullFromProvides(context.getSharedPreferences("arqam_secure_prefs", Context.MODE_PRIVATE))
    }
  }
}
