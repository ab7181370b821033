/*
 * Fills the in-call service's seven dependencies from the Hilt singleton component before the
 * platform onCreate runs. The repository, the call-state manager, two ad managers, the review
 * prompter, analytics and the crash helper all come from providers on that component, fetched once
 * per instance behind the injected flag. The component manager is made lazily with double-checked
 * locking.
 */
package app.background;

import android.telecom.InCallService;

import analytics.AnalyticsManager;
import app.ads.AdMobManager;
import app.ads.InterstitialManager;
import app.callerid.ArqamRepository;
import app.consent.ServiceComponentImpl;
import app.consent.SingletonComponentImpl;
import app.core.ReviewPrompter;
import app.crashlytics.CrashlyticsHelper;

import com.raltelix.android.services.ArqamInCallService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInCallService extends InCallService implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that reads it outside the lock never sees a half-built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public HiltInCallService() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Locking only while the field is null keeps later calls cheap; the second check inside
        // the lock stops a duplicate manager when two threads race.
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
        // Without this guard a second call would fetch every provider again and overwrite the
        // fields.
        if (!this.injected) {
            this.injected = true;
            InCallEntryPoint entryPoint = (InCallEntryPoint) this.generatedComponent();
            ArqamInCallService service = UnsafeCasts.unsafeCast(this);
            // The entry point cast assumes ServiceComponentImpl is the concrete component; each
            // field below comes from a provider on the singleton component reached through it.
            SingletonComponentImpl singletonComponent = ((ServiceComponentImpl) entryPoint).singletonComponentImpl;
            service.repository = (ArqamRepository) singletonComponent.searchRepository.get();
            service.callStateManager = (CallStateManager) singletonComponent.callStateManager.get();
            service.adMobManager = (AdMobManager) singletonComponent.adMobManager.get();
            service.interstitialAdManager = (InterstitialManager) singletonComponent.interstitialAdManager.get();
            service.inAppReviewManager = (ReviewPrompter) singletonComponent.inAppReviewManager.get();
            service.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManager.get();
            service.crashlyticsHelper = (CrashlyticsHelper) singletonComponent.crashlyticsHelper.get();
        }
    }

    @Override
    public void onCreate() {
        // Fields are set before the platform onCreate, so code running after it can use them.
        this.inject();
        super.onCreate();
    }
}
