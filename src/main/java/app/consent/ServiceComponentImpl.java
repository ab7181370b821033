/*
 * Service-level component that keeps only the singleton component reference. Its type covers the
 * four background entry points as well as Hilt's ServiceComponent and GeneratedComponent
 * interfaces.
 */
package app.consent;

import app.background.CallScreeningEntryPoint;
import app.background.DialerGuardEntryPoint;
import app.background.InCallEntryPoint;
import app.background.PostCallEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements CallScreeningEntryPoint, InCallEntryPoint, DialerGuardEntryPoint, PostCallEntryPoint, ServiceComponent, GeneratedComponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
    }
}
