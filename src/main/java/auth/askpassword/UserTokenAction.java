/*
 * Carries a user id with a new token, its expiresIn and its receivedAt. userId and newToken are
 * checked, and null for either throws at construction. The two number fields are stored unchecked.
 */
package auth.askpassword;

import com.vk.dto.common.id.UserId;
import kotlin.jvm.internal.Intrinsics;

public final class UserTokenAction extends AuthAction {
    public final UserId userId;
    public final String token;
    public final int expiresIn;
    public final long receivedAt;

    public UserTokenAction(UserId userId, String newToken, int expiresIn, long receivedAt) {
        super(null);
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        this.userId = userId;
        this.token = newToken;
        this.expiresIn = expiresIn;
        this.receivedAt = receivedAt;
    }
}
