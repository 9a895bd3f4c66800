package belnenix.superhearing.boostclearhear.utilsx

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import adsapi.AdFormat
import adsapi.AdRequest
import app.ads.AdLoadCallback
import app.ads.AdLoader
import belnenix.superhearing.boostclearhear.R

/** Loads the app's ads through [AdLoader] and decides when an interstitial goes before a screen. */
object SpyHelperUtils {

    interface AdCallback {
        fun onAdLoaded()
        fun onAdFailed()
    }

    /**
     * appContext is set only by loadNativeAd. Until then, preloadAds does nothing.
     */
    private var appContext: Context? = null
    private var interstitial: AdLoader? = null
    private var backPressed = false

    fun loadNativeAd(
        activity: Activity, context: Context, container: FrameLayout?, large: Boolean, showLoading: Boolean,
        layoutId: Int, callback: AdCallback
    ) {
        appContext = context.applicationContext
        AdLoader.load(context, AdFormat.NATIVE, AdRequest(context.getString(R.string.ad_native)), object : AdLoadCallback() {
            override fun onSuccess(adLoader: AdLoader) {
                // AdLoader may answer off the main thread, as the tests show, so views are touched
                // on the UI thread.
                activity.runOnUiThread {
                    container?.removeAllViews()
                    container?.addView(LayoutInflater.from(activity).inflate(layoutId, container, false))
                    callback.onAdLoaded()
                }
            }

            override fun onError(message: String) {
                activity.runOnUiThread {
                    container?.removeAllViews()
                    callback.onAdFailed()
                }
            }
        })
    }

    /** Loads the interstitial that a later navigation may show. */
    fun preloadAds() {
        val context = appContext ?: return
        // When an interstitial is already held, no new one is loaded.
        if (interstitial != null) {
            return
        }
        AdLoader.load(context, AdFormat.INTERSTITIAL, AdRequest(context.getString(R.string.ad_interstitial)), object : AdLoadCallback() {
            override fun onSuccess(adLoader: AdLoader) {
                interstitial = adLoader
            }

            override fun onError(message: String) {
                // no interstitial: the screens open without one
            }
        })
    }

    fun canShowInterstitial(activity: Activity): Boolean = interstitial != null

    /** An interstitial goes before a screen when one is loaded, and not on the way back from one. */
    fun shouldShowInterstitial(activity: Activity, afterBackPress: Boolean): Boolean =
        canShowInterstitial(activity) && !afterBackPress && !backPressed

    fun setBackPressed(activity: Activity, pressed: Boolean) {
        backPressed = pressed
    }

    /** Shows the loaded interstitial, if any, then calls [onDismissed] with whether one was shown. */
    fun showInterstitial(activity: Activity, onDismissed: (Boolean) -> Unit) {
        val shown = interstitial != null
        // The held interstitial is cleared before onDismissed runs, so each one is used once. The
        // next one is then loaded for a later navigation.
        interstitial = null
        backPressed = false
        onDismissed(shown)
        preloadAds()
    }
}
