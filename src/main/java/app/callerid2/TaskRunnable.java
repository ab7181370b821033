/*
 * Runnable holding a kind and four arguments. Depending on kind, it applies an overlay update,
 * updates user metadata, or submits an event to a transport backend. Each branch casts its slots
 * to the types it needs, so the kind must match what was stored.
 */
package app.callerid2;

import android.content.Context;

import com.raltelix.android.services.receivers.PhoneStateReceiver;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(UserMetadata first, String second, Map third, List fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The five-argument constructor stores its first argument in second, so reading
                // second before first restores that constructor's argument order.
                PhoneStateReceiver.applyOverlayUpdate((String) this.second, (String) this.first, (PhoneStateReceiver) this.third, (Context) this.fourth);
                return;
            case 1:
                UserMetadata.c((UserMetadata) this.first, (String) this.second, (Map) this.third, (List) this.fourth);
                return;
            default:
                // Hands the event to the registered transport backend and reports the outcome to the callback
                n6.a_2 scheduler = (n6.a_2) this.second;
                i6.j_2 transportContext = (i6.j_2) this.first;
                String backendName = transportContext.a;
                f6.g_2 callback = (f6.g_2) this.third;
                i6.i_2 event = (i6.i_2) this.fourth;
                // A null scheduler throws NullPointerException here, before the try, so the error
                // never reaches the callback.
                scheduler.getClass();
                Logger logger = n6.a_2.f;
                try {
                    j6.g_2 backend = scheduler.c.a(backendName);
                    // An unknown backend name is reported to the callback as an
                    // IllegalArgumentException, and nothing is scheduled.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.a(new IllegalArgumentException(message));
                    } else {
                        i6.i_2 decoratedEvent = ((g6.b_2) backend).a(event);
                        ((p6.i_2) scheduler.e).n(new com.google.firebase.crashlytics.internal.concurrency.a_2(scheduler, transportContext, decoratedEvent, 4));
                        // Success is signalled as soon as the submission call returns, with null
                        // meaning no error.
                        callback.a(null);
                    }
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.a(e);
                    return;
                }
        }
    }

    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
}
