// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): InterstitialAd (blank).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BlankFullScreenAd;

public class InterstitialAd extends BlankFullScreenAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        deliver(callback, adUnitId, new InterstitialAd());
    }

    public void show(Activity activity) {
        showBlank(activity, null);
    }
}
