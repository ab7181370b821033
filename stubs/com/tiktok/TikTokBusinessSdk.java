// Stand-in for the TikTok Business SDK (com.github.tiktok:tiktok-business-android-sdk). No TikTok
// server here: after initialisation, tracked events are written to Logcat.
package com.tiktok;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class TikTokBusinessSdk {
    private static TTConfig config;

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
        Log.d("TikTokBusinessSdk", "Track: " + event + (properties == null ? "" : " " + properties));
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
