/*
 * Assembles a CallerIdRepositoryImpl from a remote data source, a local data source and a cache
 * DAO. create keeps the three providers, get() resolves them and passes them to newInstance, and
 * newInstance calls the repository constructor. Singleton scope is recorded only as metadata, and
 * this class creates a new repository each time get() runs.
 */
package com.raltelix.android.data;

import app.callerid.CallerIdRepositoryImpl;

import db.LocalDataSource;
import db.CacheDao;

import com.raltelix.android.data.remote.RemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ArqamRepositoryImpl_Factory implements Factory<CallerIdRepositoryImpl> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<CacheDao> cacheDaoProvider;

  private ArqamRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<CacheDao> cacheDaoProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.cacheDaoProvider = cacheDaoProvider;
  }

  @Override
  public CallerIdRepositoryImpl get() {
    // Providers are resolved left to right (remote, then local, then cache DAO), so any work done
    // while building those dependencies happens in that order.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), cacheDaoProvider.get());
  }

  public static ArqamRepositoryImpl_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<CacheDao> cacheDaoProvider) {
    return new ArqamRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider, cacheDaoProvider);
  }

  public static CallerIdRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
      LocalDataSource localDataSource, CacheDao cacheDao) {
    // newInstance takes remote before local, but the constructor takes local before remote. Both
    // parameter lists must be kept in step whenever either one changes.
    return new CallerIdRepositoryImpl(localDataSource, remoteDataSource, cacheDao);
  }
}
