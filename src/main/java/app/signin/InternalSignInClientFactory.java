/*
 * Client builder for the internal sign-in API. buildClient casts the options object to
 * InternalSignInOptions and reads SignInClientImpl.internalFlag. It then throws instead of
 * returning a client.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.ApiClient;
import internal.ClientSettings;
import signinimpl.SignInClientImpl;

final class InternalSignInClientFactory
        extends Api.AbstractClientBuilder<SignInClientImpl, InternalSignInOptions> {


    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener connectionFailedListener) {
        object = (InternalSignInOptions) object;
        int flag = SignInClientImpl.internalFlag;
        throw null;
    }
}
