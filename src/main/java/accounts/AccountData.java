package accounts;

import com.vk.dto.common.id.UserId;

/**
 * A signed-in account as kept in the system account manager: the user, the display name, the
 * access token with its secret, lifetime in seconds and creation time, and any external data.
 */
public final class AccountData {
    public final UserId userId;
    public final String name;
    public final String accessToken;
    public final String secret;
    public final int expiresInSec;
    public final Object externalData;
    public final long createdMs;

    public AccountData(UserId userId, String name, String accessToken, String secret, int expiresInSec,
            Object externalData, long createdMs) {
        this.userId = userId;
        this.name = name;
        this.accessToken = accessToken;
        this.secret = secret;
        this.expiresInSec = expiresInSec;
        this.externalData = externalData;
        this.createdMs = createdMs;
    }

    /** A copy with the fields whose bit is set in mask (1 = userId ... 64 = createdMs) kept from data. */
    public static AccountData copy$default(AccountData data, UserId userId, String name, String accessToken,
            String secret, int expiresInSec, Object externalData, long createdMs, int mask) {
        return new AccountData((mask & 1) != 0 ? data.userId : userId, (mask & 2) != 0 ? data.name : name,
                (mask & 4) != 0 ? data.accessToken : accessToken, (mask & 8) != 0 ? data.secret : secret,
                (mask & 16) != 0 ? data.expiresInSec : expiresInSec,
                (mask & 32) != 0 ? data.externalData : externalData, (mask & 64) != 0 ? data.createdMs : createdMs);
    }
}
