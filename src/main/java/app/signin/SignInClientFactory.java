/*
 * Builder for the public sign-in API. buildClient creates a SignInClientImpl from the context,
 * looper and client settings, a bundle derived from those settings, and both connection listeners.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.ApiClient;
import internal.ClientSettings;
import signinimpl.SignInClientImpl;

final class SignInClientFactory
        extends Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> {


    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast throws ClassCastException for options of any other type before a client is
        // built.
        object = (SignInOptions) object;
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}
