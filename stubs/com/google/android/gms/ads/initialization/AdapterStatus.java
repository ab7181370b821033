// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): AdapterStatus.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
