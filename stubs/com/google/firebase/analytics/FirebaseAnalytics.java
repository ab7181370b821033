// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). No Google project here:
// events are kept in order in memory (the upload queue) and written to Logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> eventNames = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        eventNames.add(name);
        Log.d("FA", "Logging event: " + name + ", params: " + params);
    }

    /** The events logged so far, oldest first. */
    public List<String> getLoggedEventNames() {
        return new ArrayList<>(eventNames);
    }
}
