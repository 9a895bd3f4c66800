// Stand-in for Play services' sign-in callbacks (Play services are not served here).
package signinimpl;

public interface SignInCallbacks {
}
