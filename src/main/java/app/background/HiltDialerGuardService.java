/*
 * Hooks Hilt into the dialer guard service's onCreate: it builds the component manager lazily
 * under double-checked locking and resolves the dialer guard entry point once, before the platform
 * onCreate runs.
 */
package app.background;

import android.app.Service;

import com.raltelix.android.services.DefaultDialerGuardService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDialerGuardService extends Service implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first read in componentManager never sees a half-built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public HiltDialerGuardService() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Overridable factory; componentManager calls it at most once per instance.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public void inject() {
        // The flag turns a second call into a no-op.
        if (!this.injected) {
            this.injected = true;
            // The service has no injected fields; the entry point is only resolved.
            DialerGuardEntryPoint entryPoint = (DialerGuardEntryPoint) this.generatedComponent();
            DefaultDialerGuardService service = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public void onCreate() {
        // Injection first, then the platform's onCreate.
        this.inject();
        super.onCreate();
    }
}
