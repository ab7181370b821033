/*
 * Exposes the search cache DAO: get() obtains the AppDatabase from its provider, and
 * provideSearchCacheDao asks it for searchCacheDao(). A NullPointerException is thrown if that
 * returns null. The bound type is CacheDao, so anything injecting CacheDao receives this object.
 */
package com.raltelix.android.di

import com.raltelix.android.data.local.AppDatabase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import db.CacheDao

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class DatabaseModule_ProvideSearchCacheDaoFactory private constructor(
  private val appDatabaseProvider: Provider<AppDatabase>
) : Factory<CacheDao> {
  /**
   * The database is resolved on every get(), so whether DAOs come from one shared AppDatabase
   * depends on how that database binding is scoped.
   */
  public override fun `get`(): CacheDao = provideSearchCacheDao(appDatabaseProvider.get())

  public companion object {
    @JvmStatic
    public fun create(appDatabaseProvider: Provider<AppDatabase>): DatabaseModule_ProvideSearchCacheDaoFactory = DatabaseModule_ProvideSearchCacheDaoFactory(appDatabaseProvider)

    @JvmStatic
    public fun provideSearchCacheDao(appDatabase: AppDatabase): CacheDao =
        Preconditions.checkNotNullFromProvides(appDatabase.searchCacheDao())
  }
}
