/*
 * Runs when the consent form closes. It logs any form error, then always logs completion and
 * invokes the stored callback, so the consent flow goes on whether the form succeeded or failed.
 */
package app.consent;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Function0<Unit> consentDoneCallback;

    public ConsentFormDismissedListener(Function0<Unit> consentDoneCallback) {
        this.consentDoneCallback = consentDoneCallback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w("MainApplication", "⚠️ UMP form error: " + formError.getMessage());
        }
        Log.d("MainApplication", "📝 Consent form completed");
        // Runs once per dismissal, with or without an error.
        this.consentDoneCallback.invoke();
    }
}
