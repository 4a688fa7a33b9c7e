/*
 * Holds a fresh access token with its lifetime and the time it arrived; newToken must be non-null.
 */
package auth.askpassword;

import kotlin.jvm.internal.Intrinsics;

public final class NewTokenAction extends AuthAction {
    public final String token;
    public final int expiresIn;
    public final long receivedAt;

    public NewTokenAction(String newToken, int expiresIn, long receivedAt) {
        super(null);
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        this.token = newToken;
        this.expiresIn = expiresIn;
        this.receivedAt = receivedAt;
    }
}
