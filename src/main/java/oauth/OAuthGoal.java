package oauth;

/**
 * OAuthRouterInfo parcels this by name, so renaming a constant breaks restoring earlier parcels.
 */
public enum OAuthGoal {
    AUTH,
    ACTIVATION;

    private OAuthGoal() {
    }
}
