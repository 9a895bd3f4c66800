/*
 * Abstract callback for ad loading: onError receives a message, onSuccess the loader.
 */
package app.ads;

public abstract class AdLoadCallback {
    public abstract void onError(String message);

    public abstract void onSuccess(AdLoader adLoader);
}
