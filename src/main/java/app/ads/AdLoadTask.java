/*
 * Packages a context, ad format, optional ad request and callback so an ad load can run later as a
 * Runnable. When run, it builds an sf0 from these values and passes the callback to its b method.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.sf0;

import adsapi.AdFormat;
import adsapi.AdRequest;

public final class AdLoadTask implements Runnable {
    public final AdFormat adFormat;
    public final AdRequest adRequest;
    public final AdLoadCallback callback;
    public final Context context;

    public AdLoadTask(Context context, AdFormat adFormat, AdRequest adRequest, AdLoadCallback adLoadCallback) {
        this.context = context;
        this.adFormat = adFormat;
        this.adRequest = adRequest;
        this.callback = adLoadCallback;
    }

    @Override
    public final void run() {
        // A null request becomes null request data instead of being dereferenced, so callers may
        // omit the request.
        new sf0(context, adFormat, adRequest == null ? null : adRequest.getRequestData()).b(callback);
    }
}
