package auth4;

/** The sign-in config an app's get_config answer gives (UserAuthParser): user_visible_auth and edu_auth_url. */
public final class AuthConfig {
    public final String userVisibleAuth;
    public final String eduAuthUrl;

    public AuthConfig(String userVisibleAuth, String eduAuthUrl) {
        this.userVisibleAuth = userVisibleAuth;
        this.eduAuthUrl = eduAuthUrl;
    }
}
