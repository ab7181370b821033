/*
 * Builds CallerIdRepositoryImpl2 from local and remote data sources plus a cache DAO. create
 * captures the three providers, get() resolves each one and hands them to newInstance, and
 * newInstance calls the constructor. Unlike the CallerIdRepositoryImpl factory in this package,
 * the order is local, remote, cache at every step.
 */
package com.raltelix.android.data;

import app.callerid.CallerIdRepositoryImpl2;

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
public final class RealArqamRepository_Factory implements Factory<CallerIdRepositoryImpl2> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<CacheDao> cacheDaoProvider;

  private RealArqamRepository_Factory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider, Provider<CacheDao> cacheDaoProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cacheDaoProvider = cacheDaoProvider;
  }

  @Override
  public CallerIdRepositoryImpl2 get() {
    // All three providers are resolved again on each call and a new repository is constructed,
    // because nothing is cached here.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), cacheDaoProvider.get());
  }

  public static RealArqamRepository_Factory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider, Provider<CacheDao> cacheDaoProvider) {
    return new RealArqamRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, cacheDaoProvider);
  }

  public static CallerIdRepositoryImpl2 newInstance(LocalDataSource localDataSource,
      RemoteDataSource remoteDataSource, CacheDao cacheDao) {
    // The arguments match the constructor one to one. Adding a dependency means updating the
    // field, the constructor, create, get and newInstance together.
    return new CallerIdRepositoryImpl2(localDataSource, remoteDataSource, cacheDao);
  }
}
