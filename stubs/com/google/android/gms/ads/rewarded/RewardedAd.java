// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): RewardedAd (blank; the
// reward is granted on every show).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BlankFullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends BlankFullScreenAd {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(callback, adUnitId, new RewardedAd());
    }

    public RewardItem getRewardItem() {
        return RewardItem.DEFAULT_REWARD;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showBlank(activity, () -> {
            if (listener != null) listener.onUserEarnedReward(getRewardItem());
        });
    }
}
