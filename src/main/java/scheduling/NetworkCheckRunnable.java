/*
 * Runnable that first runs a store task under the shared task guard, then checks connectivity.
 * With a connected network it calls the component's k method for the job and attempt; otherwise it
 * runs a RescheduleTask under the guard. A GuardException thrown in the try block schedules the
 * next attempt directly through the component's callback. The completion runnable runs on every
 * path, including the early return and thrown exceptions.
 */
package scheduling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.ReviewActionHandler;

import referrer.InstallReferrerCallback;

import runtime.EventContext;

import storage.EventStore;
import storage.SqliteEventStore;

import sync.GuardException;
import sync.TaskGuard;

public final class NetworkCheckRunnable implements Runnable {
    public final com.google.android.gms.internal.consent_sdk.d_2 component;
    public final EventContext job;
    public final int attemptNumber;
    public final Runnable completion;

    public NetworkCheckRunnable(com.google.android.gms.internal.consent_sdk.d_2 component, EventContext job, int attemptNumber, Runnable completion) {
        this.component = component;
        this.job = job;
        this.attemptNumber = attemptNumber;
        this.completion = completion;
    }

    // Runs the job right away when a network is connected; otherwise hands a reschedule task to the guard.
    @Override
    public final void run() {
        EventContext job = this.job;
        int attemptNumber = this.attemptNumber;
        Runnable completion = this.completion;
        com.google.android.gms.internal.consent_sdk.d_2 component = this.component;
        // Field f is cast to TaskGuard here and to SqliteEventStore at each guarded call, so it
        // must be both.
        TaskGuard guard = (TaskGuard) component.f;
        try {
            EventStore eventStore = (EventStore) component.c;
            ReviewActionHandler storeTask = new ReviewActionHandler(eventStore, 17);
            ((SqliteEventStore) guard).runGuarded(storeTask);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) component.a).getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // A null active network and a connected-false network both fall through to
            // rescheduling.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                component.k(job, attemptNumber);
                return;
            }
            RescheduleTask rescheduleTask = new RescheduleTask(component, job, attemptNumber);
            ((SqliteEventStore) guard).runGuarded(rescheduleTask);
        } catch (GuardException e) {
            InstallReferrerCallback callback = (InstallReferrerCallback) component.d;
            // The attempt number is raised by one with false as the last argument, the same call
            // RescheduleTask makes.
            callback.schedule(job, attemptNumber + 1, false);
        } finally {
            // Runs even when an exception other than GuardException escapes, so the caller's
            // completion step is never skipped.
            completion.run();
        }
    }
}
