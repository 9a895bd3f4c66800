// Stand-in for Google Mobile Ads' ad formats (the ads SDK is not served here).
package adsapi;

public enum AdFormat {
    BANNER, INTERSTITIAL, NATIVE
}
