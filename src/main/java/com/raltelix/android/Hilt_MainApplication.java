package com.raltelix.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.consent.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

/**
 * Hilt base of {@link MainApplication}: owns the singleton component and injects the application
 * before its own onCreate runs.
 */
public abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    /**
     * Builds the singleton component from this application (the supplier of app/support/TypedHolder);
     * the null check runs before the builder check.
     */
    @Override
    public Object get() {
      ApplicationContextModule module = Preconditions.checkNotNull(new ApplicationContextModule(Hilt_MainApplication.this));
      Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
      return new SingletonComponentImpl(module);
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((SingletonComponentImpl) generatedComponent()).injectMainApplication(UnsafeCasts.<MainApplication>unsafeCast(this));
    }
  }
}
