/*
 * Supplies SmsNotifier instances to Dagger. get() takes the application Context from the stored
 * provider and hands it to newInstance, which only calls the SmsNotifier constructor. create wraps
 * a Context provider, and newInstance can be called directly when a Context is already at hand.
 */
package com.raltelix.android.core.notify;

import android.content.Context;

import app.notifications.SmsNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NotificationHelper_Factory implements Factory<SmsNotifier> {
  private final Provider<Context> contextProvider;

  private NotificationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsNotifier get() {
    // The provider is read on every call, so each get() builds a new notifier; no instance is
    // cached in this class.
    return newInstance(contextProvider.get());
  }

  public static NotificationHelper_Factory create(Provider<Context> contextProvider) {
    return new NotificationHelper_Factory(contextProvider);
  }

  public static SmsNotifier newInstance(Context context) {
    return new SmsNotifier(context);
  }
}
