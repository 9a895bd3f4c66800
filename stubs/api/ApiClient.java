// Stand-in for Play services' ApiClient callbacks (Play services are not served here).
package api;

public interface ApiClient {
    /**
     * Both callbacks are empty here, unlike Play services, where they declare the connection
     * methods.
     */
    interface ConnectionCallbacks {
    }

    interface OnConnectionFailedListener {
    }
}
