/*
 * Wraps one of two tasks as a Callable, chosen by which constructor is used. For a ServiceContext,
 * call() builds an s4_2 from its data. For a ClientHost, call() prepares the host runtime and
 * checks its state handler, then always throws IllegalStateException.
 */
package app.service;

import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.measurement.internal.zzbg;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable{

    // Selects which task call() runs: 0 for a ServiceContext, 1 for a ClientHost.
    public final int kind;
    /**
     * Holds the ServiceContext or ClientHost passed to the constructor. call() casts it back
     * according to kind.
     */
    public final Object source;

    public ServiceCallable(ServiceContext context){
        this.kind = 0;
        this.source = context;
    }

    public ServiceCallable(ClientHost host, zzbg event, String name){
        super();
        this.kind = 1;
        this.source=host;
    }

    @Override
    public final Object call() {
        ClientHost host;
        ServiceContext context;
        ClientStateHandler state;

        switch (kind) {
            case 0:
                context = (ServiceContext) this.source;
                return new s4_2(context.data);
            default:
                host = (ClientHost) this.source;
                host.runtime.prepare();
                state = host.runtime.stateHandler;

                // Initialization is checked before verifyState runs.
                Validator.ensureInitialized(state);
                state.verifyState();

                throw new IllegalStateException("Unexpected call on client side");
        }
    }

}
