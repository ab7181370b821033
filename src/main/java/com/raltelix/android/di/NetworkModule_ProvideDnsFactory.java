/*
 * Supplies the OkHttp Dns implementation. provideDns reads NetworkModuleHolder.INSTANCE and then
 * returns a new DnsResolver. get() delegates to it, and create hands back the instance held in
 * DnsFactoryHolder.
 */
package com.raltelix.android.di;

import network.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import providers.DnsResolver;
import providers.NetworkModuleHolder;
import providers.DnsFactoryHolder;

import okhttp3.Dns;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideDnsFactory implements Factory<Dns> {
  @Override
  public Dns get() {
    return provideDns();
  }

  public static NetworkModule_ProvideDnsFactory create() {
    return DnsFactoryHolder.INSTANCE;
  }

  public static Dns provideDns() {
    // Ensures the module holder is initialised.
    NetworkModule module = NetworkModuleHolder.INSTANCE;
    // A new DnsResolver is built on each call, and checkNotNullFromProvides throws if the result
    // is null.
    return Preconditions.checkNotNullFromProvides(new DnsResolver());
  }
}
