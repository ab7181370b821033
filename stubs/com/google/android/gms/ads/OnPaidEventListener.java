// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): OnPaidEventListener.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
