package auth4;

/**
 * A sign-in step the auth state lets the server skip (AuthState.skippedSteps), sent by its name.
 */
public final class AuthScope {
    private final String name;

    public AuthScope(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
