// Stand-in for Google Mobile Ads' internal ad request (the ads SDK is not served here).
package adsapi;

public final class AdRequest {
    private final String adUnitId;

    public AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getRequestData() {
        return adUnitId;
    }
}
