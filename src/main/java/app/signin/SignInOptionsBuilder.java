/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.signin;

public final class SignInOptionsBuilder {
}
