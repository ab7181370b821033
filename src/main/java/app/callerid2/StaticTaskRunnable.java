/*
 * Argument-free runnable whose kind chooses one static action: kind 0 removes the phone-state
 * overlay view and kind 1 calls a Crashlytics worker step. Any other kind only reads a static
 * field and makes no call.
 */
package app.callerid2;

import com.raltelix.android.services.receivers.PhoneStateReceiver;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class StaticTaskRunnable implements Runnable {
    public final int kind;

    public StaticTaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PhoneStateReceiver.removeOverlayView();
                return;
            case 1:
                CrashlyticsWorker.c();
                return;
            default:
                int alarmRequestCode = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
