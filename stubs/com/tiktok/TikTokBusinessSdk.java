// Stand-in for the TikTok Business SDK (com.github.tiktok:tiktok-business-android-sdk). No TikTok
// server here: after initialisation, tracked events are queued in memory and written to Logcat.
package com.tiktok;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TikTokBusinessSdk {
    private static TTConfig config;
    private static final List<String> queue = Collections.synchronizedList(new ArrayList<>());

    private TikTokBusinessSdk() {}

    public static synchronized void initializeSdk(TTConfig ttConfig) {
        if (ttConfig == null || ttConfig.appId == null || ttConfig.appId.isEmpty()) {
            throw new IllegalArgumentException("TikTok SDK: app id is required");
        }
        config = ttConfig;
    }

    public static synchronized boolean isInitialized() {
        return config != null;
    }

    public static void trackEvent(String event, JSONObject properties) {
        if (!isInitialized()) {
            Log.w("TikTokBusinessSdk", "SDK not initialized; event dropped: " + event);
            return;
        }
        String entry = event + (properties == null ? "" : " " + properties);
        queue.add(entry);
        Log.d("TikTokBusinessSdk", "Track: " + entry);
    }

    /** Events queued so far, oldest first. */
    public static List<String> getQueuedEvents() {
        return new ArrayList<>(queue);
    }

    public static final class TTConfig {
        final Context context;
        String appId;
        String ttAppId;

        public TTConfig(Context context) {
            this.context = context;
        }

        public TTConfig setAppId(String appId) { this.appId = appId; return this; }
        public TTConfig setTTAppId(String ttAppId) { this.ttAppId = ttAppId; return this; }
    }
}
