/*
 * AdLoader wraps an AdInfo and exposes its ad unit id. Its static load method picks between two
 * loading paths. It calls nz.c with the context first, then checks two boolean flags to choose the
 * path.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.internal.ads.em0;
import com.google.android.gms.internal.ads.nz;
import com.google.android.gms.internal.ads.sf0;

import adsclient.AdFlags;
import adsclient.AdInfo;

import adsapi.AdFormat;
import adsapi.AdRequest;

public class AdLoader {
    private final AdInfo delegate;

    public AdLoader(AdInfo delegate) {
        this.delegate = delegate;
    }

    public static void load(Context context, AdFormat adFormat, AdRequest adRequest, AdLoadCallback callback) {
        nz.c(context);
        // Both flags must be true for the AdLoadTask path. That branch returns at once, so the sf0
        // path below runs only when either flag is false.
        if (((Boolean) c10.k.e()).booleanValue() && ((Boolean) AdFlags.getInstance().getFlag(nz.M8)).booleanValue()) {
            em0.b.execute(new AdLoadTask(context, adFormat, adRequest, callback));
            return;
        }
        // A null adRequest is accepted here: sf0 then receives null request data instead of
        // dereferencing the request.
        new sf0(context, adFormat, adRequest == null ? null : adRequest.getRequestData()).b(callback);
    }

    public String getAdUnitId() {
        return this.delegate.getAdUnitId();
    }
}
