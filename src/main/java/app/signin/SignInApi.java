/*
 * Declares the public and internal sign-in API descriptors, each pairing a name, a client builder
 * and a client key, plus profile and email scopes.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import api.Api;
import signinimpl.SignInClientImpl;

public final class SignInApi {

    /**
     * The public and internal APIs each get their own ClientKey instance.
     */
    public final static Api.ClientKey<SignInClientImpl> clientKey = new Api.ClientKey<SignInClientImpl>();
    public static final Api.ClientKey<SignInClientImpl> internalClientKey = new Api.ClientKey<SignInClientImpl>();
    public final static Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> clientBuilder = new SignInClientFactory();
    static final Api.AbstractClientBuilder<SignInClientImpl, InternalSignInOptions> internalClientBuilder = new InternalSignInClientFactory();
    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");
    /**
     * Static fields initialize in textual order. api and internalApi must stay below the builders
     * and keys they use, or they would receive null.
     */
    public static final Api<SignInOptions> api = new Api<SignInOptions>("SignIn.API", clientBuilder, clientKey);
    static final Api<InternalSignInOptions> internalApi = new Api<InternalSignInOptions>("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);
}
