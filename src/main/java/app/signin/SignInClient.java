/*
 * Sign-in client contract that adds prepare and callback registration to Api.Client.
 */
package app.signin;

import api.Api;
import signinimpl.SignInCallbacks;

public interface SignInClient extends Api.Client {
    public void prepare();

    public void setCallbacks(SignInCallbacks callbacks);
}
