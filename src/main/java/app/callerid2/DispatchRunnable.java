/*
 * Runnable that carries a kind code and up to two arguments and, when run, makes one call chosen
 * by that code, so many small deferred tasks share one class. Kinds 0 to 8 each expect specific
 * argument types in first and second, and any other kind takes the font-callback branch. A
 * mismatch between kind and argument types shows up as a ClassCastException when the task runs,
 * not when it is built.
 */
package app.callerid2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;

import com.raltelix.android.features.main.MainActivity;
import com.raltelix.android.services.receivers.PhoneStateReceiver;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                PhoneStateReceiver.applyOverlayStatus((String) first, (String) second);
                return;
            case 1:
                UserMetadata.b((UserMetadata) first, (List) second);
                return;
            case 2:
                DeviceCacheManager.a((DeviceCacheManager) first, (Context) second);
                return;
            case 3:
                AppStartTrace.a((AppStartTrace) first, (TraceMetric.Builder) second);
                return;
            case 4:
                RemoteConfigKt$configUpdates$1$registration$1.a((lc.u) first, (ConfigUpdate) second);
                return;
            case 5:
                e.o_2 owner = (e.o_2) first;
                e.d0 observer = (e.d0) second;
                owner.getLifecycle().a(new androidx.core.view.o_2(2, observer, owner));
                return;
            case 6:
                MainActivity.showForcedAd((MainActivity) second, (String) first);
                return;
            case 7:
                JobService service = (JobInfoSchedulerService) first;
                JobParameters parameters = (JobParameters) second;
                int serviceId = JobInfoSchedulerService.w;
                // Passing false tells the job scheduler that the work is finished and should not
                // be rescheduled.
                service.jobFinished(parameters, false);
                return;
            case 8:
                Runnable runnable = (Runnable) first;
                r2.d0 releasable = (r2.d0) second;
                // The finally block calls the release step whether the runnable returns or throws,
                // and a throw still propagates after the release.
                try {
                    runnable.run();
                    return;
                } finally {
                    releasable.a();
                }
            default:
                ((u0.k) first).onFontRetrieved((Typeface) second);
                return;
        }
    }

    /**
     * Fixes kind to 6 and stores the activity in second and the string in first, which are the
     * slots case 6 reads.
     */
    public DispatchRunnable(MainActivity second, String first) {
        this.kind = 6;
        this.second = second;
        this.first = first;
    }
}
