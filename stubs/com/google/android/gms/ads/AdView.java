// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): AdView, a banner that
// loads blank (an empty view of the banner's size).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void loadAd(AdRequest request) {
        if (adSize != null && adUnitId != null && !adUnitId.isEmpty()) {
            float density = getResources().getDisplayMetrics().density;
            setMinimumHeight((int) (adSize.getHeight() * density));
        }
    }

    public void destroy() { removeAllViews(); }
}
