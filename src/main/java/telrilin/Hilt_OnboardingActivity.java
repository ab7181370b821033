package telrilin;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.raltelix.android.features.onboarding.OnboardingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import listeners.ContextReadyListener;

/**
 * Base Activity that sets up Hilt's component manager for {@link OnboardingActivity}.
 */
public abstract class Hilt_OnboardingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread reading outside the lock sees a fully built manager, never a
   * half-initialised one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() run its body once; later calls do nothing.
   */
  private boolean injected = false;

  public Hilt_OnboardingActivity() {
    super();
    // Registered in the constructor so the listener is in place before the context becomes
    // available and onCreate runs.
    _initHiltInternalOnContextAvailableListener();
  }

  private void _initHiltInternalOnContextAvailableListener() {
    // Registers the listener that triggers injection once the context is available.
    addOnContextAvailableListener(new ContextReadyListener((OnboardingActivity) this, 2));
  }

  /**
   * Returns the component manager responsible for creating and scoping Hilt components.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check keeps two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the specific Hilt ActivityComponentManager instance.
   *
   * @return a new ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Resolves the generated entry point for the concrete Activity class (OnboardingActivity).
   */
  public void inject() {
    if (!injected) {
      // Set before the component is resolved, so any later call returns at once.
      injected = true;
      OnboardingEntryPoint entryPoint = ((OnboardingEntryPoint) generatedComponent());

      // The entry point declares no members, so nothing further is injected.
      OnboardingActivity activity = UnsafeCasts.unsafeCast(this);
    }
  }

  /**
   * Returns the generated Hilt component that provides dependencies to the host Activity.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Kept in a field so onDestroy can clear it; extras are supplied only when the holder reports
    // itself invalid.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {

      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Null when onCreate never reached the assignment, for example if super.onCreate threw.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    // This utility ensures that the ViewModelProvider knows how to use the Hilt graph to inject ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
