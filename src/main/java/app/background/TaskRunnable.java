/*
 * Packs one of eight deferred jobs into a single Runnable: kind picks the job, and target, value
 * and extra are cast to that job's parameter types when run executes. Kinds 0 to 6 forward
 * straight to a static method. Any other kind hands a thread pool to an EmojiCompat font loader
 * and sends failures to a callback.
 */
package app.background;

import android.content.Context;

import com.raltelix.android.services.ArqamCallScreeningService;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * Untyped slots that the constructor never checks, so a mismatch with kind only shows up
     * inside run as a ClassCastException.
     */
    public final Object target;
    public final Object value;
    public final Object extra;

    public TaskRunnable(Object target, Object value, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // For example, kind 3 calls TransportManager.f with a GaugeMetric and an
        // ApplicationProcessState; kinds 4 and 5 use the same target with trace and network
        // metrics.
        switch (this.kind) {
            case 0:
                ArqamCallScreeningService.b((ArqamCallScreeningService) this.target, (String) this.value, (List) this.extra);
                break;
            case 1:
                CrashlyticsCore.i((CrashlyticsCore) this.target, (Throwable) this.value, (Map) this.extra);
                break;
            case 2:
                SessionManager.a((SessionManager) this.target, (Context) this.value, (PerfSession) this.extra);
                break;
            case 3:
                TransportManager.f((TransportManager) this.target, (GaugeMetric) this.value, (ApplicationProcessState) this.extra);
                break;
            case 4:
                TransportManager.c((TransportManager) this.target, (TraceMetric) this.value, (ApplicationProcessState) this.extra);
                break;
            case 5:
                TransportManager.d((TransportManager) this.target, (NetworkRequestMetric) this.value, (ApplicationProcessState) this.extra);
                break;
            case 6:
                ConfigGetParameterHandler.a((i7.a_2) this.target, (String) this.value, (ConfigContainer) this.extra);
                break;
            // Every value outside 0 to 6, negatives included, reaches this branch.
            default:
                i6.k loader = (i6.k) this.target;
                l7.f_2 callback = (l7.f_2) this.value;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    r2.x config = j7.b_2.N(loader.w);
                    if (config != null) {
                        t1.r_2 metadataLoader = (t1.r_2) ((t1.i_2) config.b);
                        // The executor is assigned inside a block synchronized on
                        // metadataLoader.z, and this happens before the loader's a method is
                        // called with a wrapper that holds the same executor.
                        synchronized (metadataLoader.z) {
                            metadataLoader.B = threadPoolExecutor;
                        }
                        ((t1.i_2) config.b).a(new t1.l_2(callback, threadPoolExecutor));
                    } else {
                        // A null config becomes an exception, so the catch below reports it the
                        // same way as a failed load.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable throwable) {
                    // Any Throwable, including the one thrown above, goes to the callback, and the
                    // pool is shut down so it takes no new tasks.
                    callback.T(throwable);
                    threadPoolExecutor.shutdown();
                }
                break;
        }
    }
}
