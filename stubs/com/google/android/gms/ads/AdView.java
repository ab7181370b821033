// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): AdView, a banner that
// loads blank (an empty view of the banner's size).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private boolean loaded;
    private boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest request) {
        loaded = adSize != null && adUnitId != null && !adUnitId.isEmpty();
        if (loaded) {
            float density = getResources().getDisplayMetrics().density;
            setMinimumHeight((int) (adSize.getHeight() * density));
        }
    }

    public void pause() { paused = true; }
    public void resume() { paused = false; }
    public void destroy() { loaded = false; removeAllViews(); }
}
