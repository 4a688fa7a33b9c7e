package app.auth.model;

import auth4.AuthPayload;
import auth4.AuthTarget;
import com.vk.dto.common.id.UserId;

/**
 * A finished sign-in: the access token and secret of the signed-in user with the extra values
 * the flow collected. The fields stand in the order the all-values constructor and
 * {@link #copy} take them.
 */
public final class AuthResult {
    public final String accessToken;
    public final String secret;
    public final UserId userId;
    public final boolean isNewUser;
    public final int expiresIn;
    public final String login;
    /** The error message a later step failed with (see ErrorResultMapper), or null. */
    public final String message;
    public final String uuid;
    public final String sid;
    public final int status;
    public final String phone;
    public final int flags;
    public final AuthPayload payload;
    public final AuthTarget target;

    public AuthResult(String accessToken, String secret, UserId userId, boolean isNewUser, int expiresIn,
                      String login, String message, String uuid, String sid, int status, String phone,
                      int flags, AuthPayload payload, AuthTarget target) {
        this.accessToken = accessToken;
        this.secret = secret;
        this.userId = userId;
        this.isNewUser = isNewUser;
        this.expiresIn = expiresIn;
        this.login = login;
        this.message = message;
        this.uuid = uuid;
        this.sid = sid;
        this.status = status;
        this.phone = phone;
        this.flags = flags;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kotlin-style defaults: a set bit i of mask leaves value i at its default (null, false or 0).
     */
    public AuthResult(String accessToken, String secret, UserId userId, boolean isNewUser, int expiresIn,
                      String login, String message, String uuid, String sid, int status, String phone,
                      int flags, AuthPayload payload, AuthTarget target, int mask) {
        this((mask & 1) != 0 ? null : accessToken, (mask & 2) != 0 ? null : secret,
                (mask & 4) != 0 ? null : userId, (mask & 8) == 0 && isNewUser,
                (mask & 16) != 0 ? 0 : expiresIn, (mask & 32) != 0 ? null : login,
                (mask & 64) != 0 ? null : message, (mask & 128) != 0 ? null : uuid,
                (mask & 256) != 0 ? null : sid, (mask & 512) != 0 ? 0 : status,
                (mask & 1024) != 0 ? null : phone, (mask & 2048) != 0 ? 0 : flags,
                (mask & 4096) != 0 ? null : payload, (mask & 8192) != 0 ? null : target);
    }

    /** A copy of r in which each value whose bit is set in mask is kept from r. */
    public static AuthResult copy(AuthResult r, String accessToken, String secret, UserId userId,
                                  boolean isNewUser, int expiresIn, String login, String message, String uuid,
                                  String sid, int status, String phone, int flags, AuthPayload payload,
                                  AuthTarget target, int mask) {
        return new AuthResult((mask & 1) != 0 ? r.accessToken : accessToken, (mask & 2) != 0 ? r.secret : secret,
                (mask & 4) != 0 ? r.userId : userId, (mask & 8) != 0 ? r.isNewUser : isNewUser,
                (mask & 16) != 0 ? r.expiresIn : expiresIn, (mask & 32) != 0 ? r.login : login,
                (mask & 64) != 0 ? r.message : message, (mask & 128) != 0 ? r.uuid : uuid,
                (mask & 256) != 0 ? r.sid : sid, (mask & 512) != 0 ? r.status : status,
                (mask & 1024) != 0 ? r.phone : phone, (mask & 2048) != 0 ? r.flags : flags,
                (mask & 4096) != 0 ? r.payload : payload, (mask & 8192) != 0 ? r.target : target);
    }
}
