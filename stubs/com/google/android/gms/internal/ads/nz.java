// Stand-in for Google Mobile Ads' flag initialiser (the ads SDK is not served here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class nz {
    /** The flag that sends ad loads to the ad executor. */
    public static final String M8 = "load_on_ad_executor";

    private static Context context;

    public static void c(Context appContext) {
        if (context == null && appContext != null) {
            context = appContext.getApplicationContext();
        }
    }
}
