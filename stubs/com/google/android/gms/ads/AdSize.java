// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): AdSize.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    private final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() { return height; }
}
