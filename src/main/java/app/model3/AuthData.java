/*
 * Immutable value describing an authorization: an access token, a user id, a secret, a lifetime in
 * seconds and a creation time in milliseconds. Equality, hashing and printing all cover every
 * field in declaration order. Only userId is checked for null at construction, so hashCode can
 * call it directly, while a null token or secret hashes to 0.
 */
package app.model3;

import com.vk.dto.common.id.UserId;

import kotlin.jvm.internal.Intrinsics;

public final class AuthData {
    public final String accessToken;
    public final UserId userId;
    public final String secret;
    public final int expiresInSec;
    public final long createdMs;

    public AuthData(final String accessToken, final UserId userId, final String secret, final int expiresInSec, final long createdMs) {
        // Throws if userId is null, before any field is assigned. The token and the secret may be
        // null.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.accessToken = accessToken;
        this.userId = userId;
        this.secret = secret;
        this.expiresInSec = expiresInSec;
        this.createdMs = createdMs;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AuthData)) {
            return false;
        }
        final AuthData that = (AuthData) other;
        if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secret, that.secret)) {
            return false;
        }
        if (this.expiresInSec != that.expiresInSec) {
            return false;
        }

        return this.createdMs == that.createdMs;
    }

    @Override
    public int hashCode() {
        final String accessToken = this.accessToken;

        final int hash = accessToken == null ? 0 : accessToken.hashCode();
        // Mixes token, userId, secret and expiresInSec with multiplier 31, then multiplies by 31
        // once more to make room for the creation time.
        final int combined = (((hash * 31 + this.userId.hashCode()) * 31 + (this.secret == null ? 0 : this.secret.hashCode())) * 31 + this.expiresInSec) * 31;
        final long created = this.createdMs;

        // Folds the 64-bit creation time into an int by XOR-ing its high and low halves, as
        // Long.hashCode does. For example, createdMs 1 adds 1 to the combined value.
        return (int) (created ^ created >>> 32) + combined;
    }

    @Override
    public String toString() {
        return "AuthData(accessToken=" + this.accessToken + ", userId=" + this.userId + ", secret=" + this.secret + ", expiresInSec=" + this.expiresInSec + ", createdMs=" + this.createdMs + ")";
    }
}
