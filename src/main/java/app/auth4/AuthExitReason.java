/*
 * Lists the reasons an auth flow can end; no constant carries any data.
 */
package app.auth4;

public enum AuthExitReason {
    LOGGED_OUT, LOGOUT, LATER, CANCEL, CANCEL_ROUTER, API
}
