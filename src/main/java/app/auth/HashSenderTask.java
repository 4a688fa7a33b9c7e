package app.auth;

import logging.AuthWarning;
import logging.Logger2;
import app.superapp.SuperappServices;

import io.reactivex.functions.Action;

/**
 * Kind 0 only logs that the extended hash was sent; every other kind, not just 1, clears the
 * sign-in result the superapp API keeps for a mini-app auth order (AuthController's end step).
 */
public final class HashSenderTask implements Action {
    public static final HashSenderTask EXTENDED_HASH = new HashSenderTask(0);
    public static final HashSenderTask PLAIN_HASH = new HashSenderTask(1);
    public final int kind;

    public HashSenderTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Only the exact value 0 takes the logging branch.
        if (i == 0) {
            ListFieldAppender listFieldAppender = ListFieldAppender.NONE;
            Logger2.log(new AuthWarning("[VkExtendTokenManager] sending extended hash completed successfully"));
        } else {
            SuperappServices.getSuperappApi().setAuthResult(null);
        }
    }
}
