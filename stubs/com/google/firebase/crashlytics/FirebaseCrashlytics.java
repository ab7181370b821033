// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). No Google project here:
// breadcrumbs and non-fatal exceptions are kept in memory and written to Logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {}

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void log(String message) {
        logs.add(message);
        Log.i("FirebaseCrashlytics", message);
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
        Log.w("FirebaseCrashlytics", "Non-fatal recorded", throwable);
    }

    public List<String> getLogs() { return new ArrayList<>(logs); }
    public List<Throwable> getRecordedExceptions() { return new ArrayList<>(exceptions); }
}
