/*
 * Wraps FirebaseCrashlytics in a CrashlyticsHelper for Dagger. create stores a provider of the
 * Firebase instance, get() resolves it and forwards it to newInstance, and newInstance calls the
 * CrashlyticsHelper constructor. No qualifier is recorded, so the FirebaseCrashlytics dependency
 * is matched by its type alone.
 */
package com.raltelix.android.crashlytics;

import app.crashlytics.CrashlyticsHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CrashlyticsHelper_Factory implements Factory<CrashlyticsHelper> {
  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private CrashlyticsHelper_Factory(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public CrashlyticsHelper get() {
    // The provider is resolved at call time, so binding a different FirebaseCrashlytics only needs
    // a different provider passed to create.
    return newInstance(firebaseCrashlyticsProvider.get());
  }

  public static CrashlyticsHelper_Factory create(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new CrashlyticsHelper_Factory(firebaseCrashlyticsProvider);
  }

  public static CrashlyticsHelper newInstance(FirebaseCrashlytics firebaseCrashlytics) {
    return new CrashlyticsHelper(firebaseCrashlytics);
  }
}
