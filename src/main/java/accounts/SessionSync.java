package accounts;

import com.vk.dto.common.id.UserId;

import java.util.concurrent.atomic.AtomicBoolean;

import app.auth.helper.AuthHelperApi;

/**
 * Keeps the stored session and the system account in step (VkSdkCore.syncCurrentUser): the account
 * manager side, and whether a token reload from it was already reported in this process.
 */
public final class SessionSync {
    public final AuthHelperApi accountManager;
    public final SyncAction action;
    public final AtomicBoolean tokenReloadReported = new AtomicBoolean(false);

    public SessionSync(AuthHelperApi accountManager, SyncAction action) {
        this.accountManager = accountManager;
        this.action = action;
    }

    /** How the session is synced with the account manager. */
    public enum SyncAction {
        syncWithInternalAction
    }

    /** The stored session as it is compared with the system account. */
    public static final class SessionData {
        public final UserId userId;
        public final String accessToken;
        public final String secret;
        public final String name;
        public final int expiresInSec;
        public final long createdMs;
        public final Object externalData;

        public SessionData(UserId userId, String accessToken, String secret, String name, int expiresInSec,
                long createdMs, Object externalData) {
            this.userId = userId;
            this.accessToken = accessToken;
            this.secret = secret;
            this.name = name;
            this.expiresInSec = expiresInSec;
            this.createdMs = createdMs;
            this.externalData = externalData;
        }
    }
}
