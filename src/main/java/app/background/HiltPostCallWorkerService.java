package app.background;

import android.app.Service;

import app.callerid.ArqamRepository;
import app.consent.ServiceComponentImpl;
import app.consent.SingletonComponentImpl;

import com.raltelix.android.services.PostCallWorkerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for the post-call worker service. It builds the component lazily and injects
 * the repository once, before super.onCreate.
 */
public abstract class HiltPostCallWorkerService extends Service implements GeneratedComponentManagerHolder {

    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public HiltPostCallWorkerService() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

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
        if (!this.injected) {
            this.injected = true;
            PostCallEntryPoint entryPoint = (PostCallEntryPoint) this.generatedComponent();
            PostCallWorkerService service = UnsafeCasts.unsafeCast(this);
            SingletonComponentImpl singletonComponent = ((ServiceComponentImpl) entryPoint).singletonComponentImpl;
            service.repository = (ArqamRepository) singletonComponent.searchRepository.get();
        }
    }

    @Override
    public void onCreate() {
        this.inject();
        super.onCreate();
    }
}
