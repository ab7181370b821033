/*
 * Supplies an OkHttp Interceptor backed by UserAgentInterceptor. provideUaInterceptor reads
 * NetworkModuleHolder.INSTANCE and then returns a new UserAgentInterceptor. get() calls it each
 * time, and create returns the instance held in UaInterceptorFactoryHolder instead of allocating
 * one.
 */
package com.raltelix.android.di;

import network.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import providers.UserAgentInterceptor;
import providers.NetworkModuleHolder;
import providers.UaInterceptorFactoryHolder;

import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideUaInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideUaInterceptor();
  }

  public static NetworkModule_ProvideUaInterceptorFactory create() {
    return UaInterceptorFactoryHolder.INSTANCE;
  }

  public static Interceptor provideUaInterceptor() {
    // Ensures the module holder is initialised.
    NetworkModule module = NetworkModuleHolder.INSTANCE;
    // The result is typed as the plain Interceptor interface, so consumers depend only on OkHttp's
    // contract and not on UserAgentInterceptor.
    return Preconditions.checkNotNullFromProvides(new UserAgentInterceptor());
  }
}
