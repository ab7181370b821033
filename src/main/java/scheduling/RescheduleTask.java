/*
 * Guarded task that asks the callback in the coordinator's d field to schedule the job again with
 * the attempt count one higher, passing false, and returns null.
 */
package scheduling;

import referrer.InstallReferrerCallback;

import runtime.EventContext;

import sync.GuardedTask;

public final class RescheduleTask implements GuardedTask {
    public final int component;
    public final EventContext job;
    public final com.google.android.gms.internal.consent_sdk.d_2 coordinator;

    public RescheduleTask(com.google.android.gms.internal.consent_sdk.d_2 coordinator, EventContext job, int component) {
        this.coordinator = coordinator;
        this.job = job;
        this.component = component;
    }

    @Override
    public final Object execute() {
        ((InstallReferrerCallback) coordinator.d).schedule(job, component + 1, false);
        return null;
    }
}
