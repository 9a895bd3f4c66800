package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.sf0;

import adsapi.AdFormat;
import adsapi.AdRequest;

public final class AdLoadTask implements Runnable {
    public final AdFormat adRequest;
    public final AdRequest requestInfo;
    public final AdLoadCallback callback;
    public final Context context;

    public AdLoadTask(Context context, AdFormat adFormat, AdRequest adRequest, AdLoadCallback adLoadCallback) {
        this.context = context;
        this.adRequest = adFormat;
        this.requestInfo = adRequest;
        this.callback = adLoadCallback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        AdFormat adFormat = this.adRequest;
        AdRequest adRequest = this.requestInfo;
        AdLoadCallback adLoadCallback = this.callback;
        new sf0(context, adFormat, adRequest == null ? null : adRequest.getRequestData()).b(adLoadCallback);
    }
}
