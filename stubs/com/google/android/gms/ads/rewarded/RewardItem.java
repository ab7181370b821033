// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): RewardItem.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override public int getAmount() { return 1; }
        @Override public String getType() { return ""; }
    };

    int getAmount();
    String getType();
}
