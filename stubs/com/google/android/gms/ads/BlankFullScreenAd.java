// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): shared show logic of the
// full-screen ads. There is no ad server here: a loaded ad is blank, and showing it runs the callbacks a
// user closing the ad at once would cause, on the main thread.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class BlankFullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    /** Runs the show callbacks; `whileShown` (e.g. a reward) runs between showing and dismissal. */
    protected void showBlank(Activity activity, Runnable whileShown) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown || activity == null || activity.isFinishing()) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0,
                            shown ? "The ad has already been shown." : "No activity to show the ad in.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue("USD", 0L));
            }
            if (whileShown != null) whileShown.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    /** Loads a blank ad for the unit: every request is filled, answered on the main thread. */
    protected static <T> void deliver(AdLoadCallback<T> callback, String adUnitId, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID.", "com.google.android.gms.ads"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
