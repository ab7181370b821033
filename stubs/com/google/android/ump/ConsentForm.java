// Stand-in for Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform): ConsentForm.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
