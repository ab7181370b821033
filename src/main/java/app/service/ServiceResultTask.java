/*
 * Runs one blocking data fetch or service hand-off, chosen by kind, for a caller that shares the
 * AtomicReference. Kinds 0 to 4 query the data service with the app's package name and a per-kind
 * query constant, store the answer in the reference and notify on it. Kind 5 and every other kind
 * instead submit a task to the measurement service that takes the reference, so the result is
 * filled in elsewhere.
 */
package app.service;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceResultTask implements Runnable {

    public final int kind;
    public final ServiceHolder service;
    public final AtomicReference result;

    /**
     * Unlike the other constructor, service is not null-checked, and the boolean is ignored.
     */
    public ServiceResultTask(ServiceHolder service, AtomicReference result, int i, boolean unusedFlag) {
        this.kind = i;
        this.service = service;
        this.result = result;
    }

    /**
     * Every branch does the same thing: Objects.requireNonNull throws NullPointerException for a
     * null service before it is stored.
     */
    public ServiceResultTask(ServiceHolder service, AtomicReference result, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.result = result;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            case 2:
                this.result = result;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            case 3:
                this.result = result;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            case 4:
                this.result = result;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            default:
                this.result = result;
                Objects.requireNonNull(service);
                this.service = service;
                return;
        }
    }

    /**
     * Handles kind 4 the same way run handles kinds 0 to 3, with the value query.
     */
    private final void fetchAndNotify() {
        // notify needs the reference's monitor held, or it throws IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                AppContext appContext = (AppContext) this.service.context;
                this.result.set(appContext.dataService.fetchValue(appContext.getSettings().getPackageName(), ServiceConstants.VALUE_QUERY));
            } finally {
                // In finally, so a thread waiting on the reference is woken even when the fetch
                // throws and nothing is set.
                this.result.notify();
            }
        }
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 each pair one fetch method with its own query constant.
        switch (this.kind) {
            case 0:
                synchronized (this.result) {
                    try {
                        AppContext appContext = (AppContext) this.service.context;
                        this.result.set(appContext.dataService.fetchList(appContext.getSettings().getPackageName(), ServiceConstants.LIST_QUERY));
                        // Returning from inside try still runs the finally notify first.
                        return;
                    } finally {
                        this.result.notify();
                    }
                }
            case 1:
                synchronized (this.result) {
                    try {
                        AppContext appContext = (AppContext) this.service.context;
                        this.result.set(appContext.dataService.fetchBundle(appContext.getSettings().getPackageName(), ServiceConstants.BUNDLE_QUERY));
                        return;
                    } finally {
                        this.result.notify();
                    }
                }
            case 2:
                synchronized (this.result) {
                    try {
                        AppContext appContext = (AppContext) this.service.context;
                        this.result.set(appContext.dataService.fetchCount(appContext.getSettings().getPackageName(), ServiceConstants.COUNT_QUERY));
                        return;
                    } finally {
                        this.result.notify();
                    }
                }
            case 3:
                synchronized (this.result) {
                    try {
                        AppContext appContext = (AppContext) this.service.context;
                        this.result.set(appContext.dataService.fetchFlag(appContext.getSettings().getPackageName(), ServiceConstants.FLAG_QUERY));
                        return;
                    } finally {
                        this.result.notify();
                    }
                }
            case 4:
                fetchAndNotify();
                return;
            // Sends a copy of the metrics event bundle with tag 8; the reference is handed over
            // and not set here.
            case 5: {
                AppMetrics metrics = ((AppContext) this.service.context).metrics;
                AppContext.requireMetrics(metrics);
                Bundle parametersCopy = metrics.events.getBundle();
                MeasurementService measurement = ((AppContext) this.service.context).getService();
                AtomicReference reference = this.result;
                // Both checks run before service info is read and the task is submitted.
                measurement.throwIfNotReady();
                measurement.checkAllowed();
                zzr zzr = measurement.getServiceInfo(false);
                measurement.submit(new androidx.core.view.e1_2(measurement, reference, zzr, parametersCopy, 8));
                return;
            }
            // Reached for kind 6 and above and for negative kinds; sends the upload-client value
            // with tag 9.
            default: {
                MeasurementService measurement = ((AppContext) this.service.context).getService();
                zzoo zzoo1 = zzoo.l0(UploadClient.SGTM_CLIENT);
                AtomicReference reference = this.result;
                measurement.throwIfNotReady();
                measurement.checkAllowed();
                zzr zzr = measurement.getServiceInfo(false);
                measurement.submit(new androidx.core.view.e1_2(measurement, reference, zzr, zzoo1, 9));
            }
        }
    }
}
