/*
 * Hilt base for the post-call summary activity. It builds one ActivityComponentManager lazily and
 * exposes its component, and it wraps the default view-model factory with Hilt's activity factory.
 * In onCreate it fetches the SavedStateHandleHolder and gives it creation extras when it is
 * invalid, and onDestroy clears that holder.
 */
package postcall;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.call.state.ActivityContextListener;

import base.BaseActivity;

import com.raltelix.android.features.post_call.PostCallSummaryActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PostCallSummaryActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected = false;

    public Hilt_PostCallSummaryActivity() {
        super();
        // Registers an ActivityContextListener with selector 3, to be called when the activity's
        // context becomes available.
        addOnContextAvailableListener(new ActivityContextListener((PostCallSummaryActivity) this, 3));
    }

    /**
     * Creates the component manager for this activity.
     *
     * <p>WARNING: this should only be called from {@link #componentManager()}.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is layered over the superclass factory, which it receives as its
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Runs injection once; the entry point declares no members to inject. */
    public void inject() {
        // The flag makes repeated calls return without doing anything.
        if (!injected) {
            injected = true;
            PostCallSummaryEntryPoint entryPoint = (PostCallSummaryEntryPoint) generatedComponent();
            PostCallSummaryActivity activity = UnsafeCasts.<PostCallSummaryActivity>unsafeCast(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is kept in a field so onDestroy can clear it.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            // An invalid holder is given this activity's default creation extras.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null until onCreate assigns it, so a destroy without that assignment skips
        // clearing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it keeps racing threads from creating more than one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
