/*
 * Serves several unrelated jobs through three untyped fields whose meaning depends on the
 * constructor used. As a response listener it records sgtm upload results (kind 2), forwards
 * responses to a Validator (kind 3), or finishes a batch upload for any other kind. Built on a
 * WorkDatabase it reads, inserts and removes SystemIdInfo rows. Built from a Context it sends API
 * telemetry no more than once per 30 minutes.
 */
package app.service;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzr;

import app.dispatch.DispatchTask;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskHelper implements ResponseListener, ResultCallback2 {

    public static TaskHelper sharedInstance;

    /**
     * The three fields hold different types per constructor, so each method casts them to what its
     * constructor stored.
     */
    public final Object target;
    public final Object helper;
    public final Object payload;

    /**
     * Only onResponse reads it: 2 and 3 have their own branches and every other value takes the
     * batch branch.
     */
    public final int kind;

    public TaskHelper(int kind, Serializable payload, Object target, Object helper) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.helper = helper;
    }

    @Override
    public void onResponse(String url, int statusCode, Throwable error, byte[] body, Map headers) {

        switch (kind) {

            case 2 -> {
                ServiceHolder service = (ServiceHolder) this.target;
                service.throwIfNotReady();
                zzom upload = (zzom) this.helper;
                AppContext appContext = (AppContext) service.context;

                UploadStatus status;
                // Success needs 200, 204 or 304 and no exception.
                if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && error == null) {
                    AppContext.checkLogger(appContext.logger);
                    appContext.logger.info.logArg(upload.w, "[sgtm] Upload succeeded for row_id");
                    status = UploadStatus.SUCCESS;
                } else {
                    AppContext.checkLogger(appContext.logger);
                    appContext.logger.error.logArgTriple("[sgtm] Upload failed for row_id. response, exception", upload.w, statusCode, error);
                    // Status codes listed in this setting are retried with backoff.
                    if (Arrays.asList(((String) ServiceConstants.BACKOFF_STATUS_CODES.get(null)).split(",")).contains(String.valueOf(statusCode))) {
                        status = UploadStatus.BACKOFF;
                    } else {
                        status = UploadStatus.FAILURE;
                    }
                }

                AtomicReference finalStatus = (AtomicReference) this.payload;
                MeasurementService measurement = appContext.getService();
                // The record carries the row id, the upload's B value and the status code.
                zzaf data = new zzaf(upload.w, upload.B, status.code);

                measurement.throwIfNotReady();
                measurement.checkAllowed();

                // This path passes true to getServiceInfo, while ServiceResultTask passes false.
                zzr zzr = measurement.getServiceInfo(true);

                measurement.submit(
                        new DispatchTask(
                                measurement,
                                zzr,
                                data, 16));
                AppContext.checkLogger(appContext.logger);
                appContext.logger.info.logArgPair(upload.w, "[sgtm] Updated status for row_id", status);

                // Wakes the threads waiting for this upload's status.
                synchronized (finalStatus) {
                    finalStatus.set(status);
                    finalStatus.notifyAll();
                }
            }

            // For kind 3, target is the list and payload the app id, and the flag passed is always
            // true.
            case 3 -> ((Validator) this.helper).onUploadResponse(true, statusCode, error, body, (String) this.payload, (ArrayList) this.target);

            default -> {

                UploadBatch batch = (UploadBatch) target;
                long batchId = batch.id;
                Validator validator = (Validator) helper;
                String appId = (String) payload;

                // Both run before any store access in the try.
                validator.getExecutor().throwIfNotReady();
                validator.prepare();

                try {
                    // A null body is read as empty text, so logging below never sees null.
                    byte[] responseBytes = (body == null) ? new byte[0] : body;
                    String responseBody = new String(responseBytes, StandardCharsets.UTF_8);

                    // 304 is not a success here, unlike the sgtm branch.
                    boolean success = (statusCode == 200 || statusCode == 204) && error == null;

                    if (success) {
                        Validator.requireInitialized(validator.store);
                        validator.store.markUploaded(batchId);
                        validator.getLogger().info.logArgPair(appId,
                                "Successfully uploaded batch from upload queue. appId, status",
                                Integer.valueOf(statusCode));

                        Validator.requireInitialized(validator.clientState);
                        // If more data is queued for this app, that app is scheduled instead of
                        // the general next upload.
                        if (validator.clientState.isPending()) {
                            Validator.requireInitialized(validator.store);
                            if (validator.store.hasPending(appId)) {
                                // More data is queued for this app; upload it next.
                                validator.scheduleFor(appId);
                                // The finally block still runs before this return.
                                return;
                            }
                        }
                        validator.scheduleNext();

                    } else {

                        // Logs the exception if there is one, else at most the first 32 characters
                        // of the body: a 100-character body logs its first 32, and an empty body
                        // logs as empty.
                        Object message =
                                error == null
                                        ? (responseBody.isEmpty()
                                        ? responseBody
                                        : responseBody.substring(
                                                0,
                                                Math.min(32, responseBody.length())))
                                        : error;
                        validator.getLogger().warning.logArgTriple(
                                "Network upload failed. Will retry later. appId, status, error",
                                appId, Integer.valueOf(statusCode), message);

                        Validator.requireInitialized(validator.store);
                        // The batch is marked failed before the next upload is scheduled.
                        validator.store.markFailed(batchId);
                        validator.scheduleNext();
                    }

                } finally {
                    // Runs on every path, including the early return and exceptions, so the
                    // validator is never left busy.
                    validator.busy = false;
                    validator.drain();
                }
            }
        }
    }

    /**
     * Returns the first matching row as a record of its id and system id, or null when no row
     * matches.
     */
    public x3.d_2 getSystemIdInfo(String workSpecId) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) target;
        r2.z_2 _statement = r2.z_2.a(
                1,
                "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?"
        );

        // The query has one placeholder, so 1 is its only position; a null id takes a different
        // call than a non-null one.
        if (workSpecId == null) {
            _statement.f(1);
        } else {
            _statement.K(1, workSpecId);
        }

        database.b();

        Cursor cursor = j7.b_2.r0(database, _statement);
        x3.d_2 systemIdInfo;
        try {

            // Column positions are found by name, so the reads below do not depend on the order of
            // the selected columns.
            int workSpecIdIndex = fd.b_2.m(cursor, "work_spec_id");
            int systemIdIndex = fd.b_2.m(cursor, "system_id");
            if (cursor.moveToFirst()) {
                systemIdInfo = new x3.d_2(
                        cursor.getString(workSpecIdIndex),
                        cursor.getInt(systemIdIndex)
                );
            } else {
                systemIdInfo = null;
            }

        } finally {

            // The cursor is closed even when reading a row throws.
            cursor.close();
            _statement.b();

        }
        return systemIdInfo;
    }

    /**
     * The insert goes through the object in payload, which the WorkDatabase constructor built; the
     * call after it is reached only if the insert does not throw.
     */
    public void insertSystemIdInfo(x3.d_2 systemIdInfo) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) target;

        database.b();

        database.c();
        try {
            ((x3.b_2) payload).f(systemIdInfo);
            database.q();
        } finally {
            // Runs in finally, whether or not the insert throws.
            database.h();
        }
    }

    /**
     * Uses the statement from the deleter in helper, binds the id to its single position and runs
     * it.
     */
    public void removeSystemIdInfo(String workSpecId) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) target;

        database.b();

        r2.a0_2 deleter = (x3.e_2) helper;
        e3.i_2 _stmt = deleter.a();

        if (workSpecId == null) {
            _stmt.f(1);
        } else {
            _stmt.K(1, workSpecId);
        }

        database.c();
        try {
            _stmt.a();
            database.q();
        } finally {
            database.h();
            // The statement is handed back to the deleter even when the delete throws.
            deleter.d(_stmt);
        }
    }

    /**
     * helper starts at -1, meaning no telemetry has been attempted yet, which lets the first
     * report through.
     */
    public TaskHelper(Context context, AppContext appContext) {
        this.kind = 1;
        this.helper = new AtomicLong(-1L);
        com.google.android.gms.common.internal.m_2 key = new com.google.android.gms.common.internal.m_2("measurement:api");

        payload = new b7.c_2(context, b7.c_2.E, key, com.google.android.gms.common.api.f_2.b);
        target = appContext;
    }

    /**
     * Synchronized, so the time check and the send run as one step per instance.
     */
    public synchronized void reportApiUsage(int apiMethodId, int status, long requestTimestamp, long responseTimestamp) {
        ((AppContext) target).clock.getClass();
        long realtime = SystemClock.elapsedRealtime();
        // Example: with the last attempt at 1,000,000 ms, a call at 2,500,000 is 1,500,000 ms
        // later and is skipped, while a call at 2,900,000 is 1,900,000 ms later and is sent.
        AtomicLong lastTelemetryAttemptMs = (AtomicLong) helper;
        // Skipped while the last attempt is less than 30 minutes old.
        if ((lastTelemetryAttemptMs.get() == -1L)
                || (realtime - lastTelemetryAttemptMs.get() > 1800000L)) {
            // Reports one invocation built from the caller's method id, status and request and
            // response times.
            MethodInvocation method =
                    new MethodInvocation(
                            36301,
                            apiMethodId,
                            0,
                            requestTimestamp,
                            responseTimestamp,
                            null,
                            null,
                            0,
                            status);

            TelemetryData data =
                    new TelemetryData(
                            0,
                            Arrays.asList(method));
            z7.q_2 task = ((b7.c_2) payload).c(data);
            // The timestamp is not stored here; it goes, with this instance, to the callback
            // object attached to the send.
            androidx.recyclerview.widget.b_2 reportApiCallback = new androidx.recyclerview.widget.b_2(this, realtime, 7);

            task.getClass();
            task.c(z7.k.a, reportApiCallback);
        }
    }

    /**
     * payload and helper are built on the same database and serve insertSystemIdInfo and
     * removeSystemIdInfo.
     */
    public TaskHelper(WorkDatabase_Impl database) {
        this.kind = 5;
        this.target = database;
        this.payload = new x3.b_2(database, 2);
        this.helper = new x3.e_2(database, 0);
    }

    /**
     * The caller's kind picks the onResponse branch: for kind 3 the batch argument must be the
     * list, for other kinds an UploadBatch.
     */
    public TaskHelper(Validator validator, String appId, Object batch, int placeHolder) {
        this.kind = placeHolder;
        this.payload = appId;
        this.target = batch;
        this.helper = validator;
    }
}
