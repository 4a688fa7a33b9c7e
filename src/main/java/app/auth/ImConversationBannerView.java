package app.auth;

/**
 * How the sign-in core verifies a phone (AuthComponent.AuthModel.credentials,
 * SilentAuthProvider.config): the code-send policy, the service prefix the verification SDK is
 * told, the permissions the app holds for it, whether the SDK logs verbosely, and the phone a
 * verification flow starts with (null: none). It is enabled when a policy is set.
 */
public final class ImConversationBannerView {
    public final Object policy;
    public final String servicePrefix;
    public final String[] permissions;
    public final boolean verboseLibverify;
    public final String localeDelay;

    public ImConversationBannerView(Object policy, String servicePrefix, String[] permissions, boolean verboseLibverify,
            String localeDelay) {
        this.policy = policy;
        this.servicePrefix = servicePrefix;
        this.permissions = permissions;
        this.verboseLibverify = verboseLibverify;
        this.localeDelay = localeDelay;
    }

    public boolean isEnabled() {
        return policy != null;
    }
}
