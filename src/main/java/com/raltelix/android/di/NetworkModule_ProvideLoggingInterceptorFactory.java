/*
 * Supplies an OkHttp HttpLoggingInterceptor. provideLoggingInterceptor reads
 * NetworkModuleHolder.INSTANCE, builds a new interceptor and sets its level before returning it.
 * get() delegates to that method, and create returns the instance held in
 * LoggingInterceptorFactoryHolder.
 */
package com.raltelix.android.di;

import network.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import providers.NetworkModuleHolder;
import providers.LoggingInterceptorFactoryHolder;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static NetworkModule_ProvideLoggingInterceptorFactory create() {
    return LoggingInterceptorFactoryHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // Ensures the module holder is initialised.
    NetworkModule module = NetworkModuleHolder.INSTANCE;
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // Level NONE passes requests and responses through without logging lines, headers or bodies.
    // Raising it here changes what every client using this interceptor writes to the log.
    interceptor.level(HttpLoggingInterceptor.Level.NONE);
    return Preconditions.checkNotNullFromProvides(interceptor);
  }
}
