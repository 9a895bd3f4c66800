// Stand-in for Play services' sign-in client (Play services are not served here):
// it keeps what it is built with and signs nobody in.
package signinimpl;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import api.ApiClient;
import app.signin.SignInClient;
import internal.ClientSettings;

public class SignInClientImpl implements SignInClient {
    public static int internalFlag = 0;

    private final Context context;
    private final Bundle options;
    private SignInCallbacks callbacks;
    private boolean prepared;

    /**
     * Drops the looper, sign-in flag, settings and both listeners, which the Play services client
     * uses to connect to its service.
     */
    public SignInClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientSettings clientSettings,
            Bundle options, ApiClient.ConnectionCallbacks connectionCallbacks,
            ApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.options = options;
    }

    public static Bundle createBundleFromClientSettings(ClientSettings clientSettings) {
        Bundle bundle = new Bundle();
        if (clientSettings != null) {
            bundle.putString("account_name", clientSettings.getAccountName());
        }
        return bundle;
    }

    @Override
    public void prepare() {
        prepared = true;
    }

    @Override
    public void setCallbacks(SignInCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
