// Stand-in for Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform).
// There is no consent server here, so no region needs a consent form: an update sets the status to
// NOT_REQUIRED (ads may be requested), kept in the app's preferences like the real SDK keeps it.
// Answers come on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final String PREFS = "ump_consent_stand_in";
    private static final String KEY_STATUS = "consent_status";

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return new Info(context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // No form is ever required here, so none is shown.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class Info implements ConsentInformation {
        private final SharedPreferences prefs;

        Info(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                    prefs.edit().putInt(KEY_STATUS, ConsentStatus.NOT_REQUIRED).apply();
                }
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }
    }
}
