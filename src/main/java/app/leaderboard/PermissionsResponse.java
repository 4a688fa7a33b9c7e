package app.leaderboard;

import auth4.VkAuthAppScope;

import java.util.List;

/**
 * A mini app's device permissions as apps.getDevicePermissions answers them: the connect scopes
 * (null when the reply has none), the granted permission names, and the terms and privacy links.
 */
public final class PermissionsResponse {
    public final List<VkAuthAppScope> scopes;
    public final List<String> names;
    public final String terms;
    public final String privacyPolicy;

    public PermissionsResponse(List<VkAuthAppScope> scopes, List<String> names, String terms, String privacyPolicy) {
        this.scopes = scopes;
        this.names = names;
        this.terms = terms;
        this.privacyPolicy = privacyPolicy;
    }
}
