package com.raltelix.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import network.NetworkModule;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> userAgentProvider;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  private final Provider<CertificatePinner> pinnerProvider;

  public NetworkModule_ProvideOkHttpFactory(Provider<Interceptor> userAgentProvider,
      Provider<HttpLoggingInterceptor> loggingProvider, Provider<CertificatePinner> pinnerProvider) {
    this.userAgentProvider = userAgentProvider;
    this.loggingProvider = loggingProvider;
    this.pinnerProvider = pinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(userAgentProvider.get(), loggingProvider.get(), pinnerProvider.get());
  }

  public static OkHttpClient provideOkHttp(Interceptor userAgent, HttpLoggingInterceptor logging, CertificatePinner pinner) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttp(userAgent, logging, pinner));
  }
}
