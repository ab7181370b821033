/*
 * Wires Hilt injection into the call screening service's lifecycle: onCreate injects first and
 * then runs the platform setup. The component manager is made lazily and only once, and inject
 * copies the repository and the call-state manager from the singleton component onto the
 * subclass's fields.
 */
package app.background;

import android.telecom.CallScreeningService;

import app.callerid.ArqamRepository;
import app.consent.ServiceComponentImpl;
import app.consent.SingletonComponentImpl;

import com.raltelix.android.services.ArqamCallScreeningService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCallScreeningService extends CallScreeningService implements GeneratedComponentManagerHolder {

    /**
     * Volatile lets a thread that reads a non-null value also see a fully built manager; the
     * unlocked first check below depends on it.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public HiltCallScreeningService() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner one stops two threads
        // that both saw null from each making one.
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
        if (!this.injected) {
            this.injected = true;
            CallScreeningEntryPoint entryPoint = (CallScreeningEntryPoint) this.generatedComponent();
            // The cast assumes the running object is the screening service subclass; if it is not,
            // ClassCastException is thrown here.
            ArqamCallScreeningService service = UnsafeCasts.unsafeCast(this);
            SingletonComponentImpl singletonComponent = ((ServiceComponentImpl) entryPoint).singletonComponentImpl;
            service.arqamRepository = (ArqamRepository) singletonComponent.searchRepository.get();
            service.callStateManager = (CallStateManager) singletonComponent.callStateManager.get();
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the fields are filled before control returns to
        // any overriding onCreate.
        this.inject();
        super.onCreate();
    }
}
