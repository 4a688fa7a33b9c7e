// Stand-in for the API SDK's chain-call arguments (recovered name session.AuthSessionManager): what each call of
// a chain is run with; the calls here read nothing from it.
package session;

public class AuthSessionManager {
}
