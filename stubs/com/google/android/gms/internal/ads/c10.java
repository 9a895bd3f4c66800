// Stand-in for Google Mobile Ads' switch flags (the ads SDK is not served here): a plain setting.
package com.google.android.gms.internal.ads;

public final class c10 {
    /** Whether ad loads may leave the caller's thread. */
    public static final c10 k = new c10();

    private volatile Boolean value = Boolean.FALSE;

    public Object e() {
        return value;
    }

    public void set(boolean enabled) {
        value = enabled;
    }
}
