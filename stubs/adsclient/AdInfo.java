// Stand-in for Google Mobile Ads' loaded ad (the ads SDK is not served here).
package adsclient;

public final class AdInfo {
    private final String adUnitId;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
