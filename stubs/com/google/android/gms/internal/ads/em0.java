// Stand-in for Google Mobile Ads' background executor (the ads SDK is not served here).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class em0 {
    public static final Executor b = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ad-executor");
        thread.setDaemon(true);
        return thread;
    });
}
