/*
 * Options type for the internal sign-in API; equals and hashCode both throw.
 */
package app.signin;

import api.Api;

public final class InternalSignInOptions implements Api.ApiOptions {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
