/*
 * Checks the sign-in API wiring: the client builder yields a SignInClientImpl, each API definition
 * carries its own name and the very same client key object, and SignInOptions compares equal to
 * the default whatever its fields hold. Each test builds or reads its values once and asserts on
 * them, with no state shared between tests.
 */
package app.signin

import android.os.Looper
import internal.ClientSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import signinimpl.SignInClientImpl

@RunWith(RobolectricTestRunner::class)
class SignInApiTest {
    @Test
    fun clientBuilderBuildsTheSignInClient() {
        val client = SignInApi.clientBuilder.buildClient(
            RuntimeEnvironment.getApplication(), Looper.getMainLooper(), ClientSettings("user"),
            SignInOptions.defaultOptions, null, null
        )
        assertTrue(client is SignInClientImpl)
    }

    @Test
    fun apiDefinitionsCarryTheirNamesAndKeys() {
        assertEquals("SignIn.API", SignInApi.api.name)
        // assertSame checks identity, so the API must hold the key object itself, not merely an
        // equal one.
        assertSame(SignInApi.clientKey, SignInApi.api.clientKey)
        assertEquals("SignIn.INTERNAL_API", SignInApi.internalApi.name)
        assertSame(SignInApi.internalClientKey, SignInApi.internalApi.clientKey)
    }

    @Test
    fun everySignInOptionsEqualsTheDefault() {
        // Whatever these arguments are, the test expects equality with the default and equal hash
        // codes, so equals and hashCode must not depend on them.
        val options = SignInOptions(true, true, "id", true, "name", "domain", true, 1L, 2L, null)
        assertEquals(SignInOptions.defaultOptions, options)
        assertEquals(SignInOptions.defaultOptions.hashCode(), options.hashCode())
    }
}
