/*
 * Completion hook for mobile ads initialization. It logs that setup finished and how many entries
 * the adapter status map holds, then invokes the stored callback so the caller learns ads are
 * ready.
 */
package app.consent;

import android.util.Log;

import app.main.ConsentCompletionCallback;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final ConsentCompletionCallback adsReadyCallback;

    public MobileAdsInitListener(ConsentCompletionCallback consentCompletionCallback) {
        this.adsReadyCallback = consentCompletionCallback;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("MainApplication", "✅ MobileAds initialized");
        // With three entries in the status map this logs "3 adapters"; with an empty map it logs 0
        // and still invokes the callback.
        Log.d("MainApplication", "📊 Adapter status: " + status.getAdapterStatusMap().size() + " adapters");
        this.adsReadyCallback.invoke();
    }
}
