package app.auth;

/**
 * The sign-in settings a host may hand the auth component (AuthComponent's constructor); the
 * builder gives none and the component keeps none.
 */
public final class AuthSettings {
}
