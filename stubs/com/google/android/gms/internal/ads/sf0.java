// Stand-in for Google Mobile Ads' ad loader (the ads SDK is not served here). The ad service has
// no fill: every load answers its callback with an error, unless a test's own call sets fill.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsapi.AdFormat;
import adsclient.AdInfo;
import app.ads.AdLoadCallback;
import app.ads.AdLoader;

public final class sf0 {
    private static volatile boolean fill = false;

    private final AdFormat format;
    private final String adUnitId;

    public sf0(Context context, AdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public static void setFill(boolean hasFill) {
        fill = hasFill;
    }

    public void b(AdLoadCallback callback) {
        if (fill) {
            callback.onSuccess(new AdLoader(new AdInfo(adUnitId)));
        } else {
            callback.onError("No fill for " + format + " ad " + adUnitId);
        }
    }
}
