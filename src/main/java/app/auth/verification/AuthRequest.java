package app.auth.verification;

import auth4.ProfileInfo;

/**
 * The sign-up's existing-profile step the sign-up router opens (SignUpFlow.SignUpStep.submit): the
 * confirmed login, the profile found for it, whether the step runs silently, the confirmation's
 * session id and whether the password may be skipped.
 */
public final class AuthRequest {
    public final String login;
    public final ProfileInfo profile;
    public final boolean silent;
    public final String sid;
    public final boolean skipAvailable;

    public AuthRequest(String login, ProfileInfo profile, boolean silent, String sid, boolean skipAvailable) {
        this.login = login;
        this.profile = profile;
        this.silent = silent;
        this.sid = sid;
        this.skipAvailable = skipAvailable;
    }
}
