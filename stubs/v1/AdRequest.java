// Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not served here).
package v1;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
