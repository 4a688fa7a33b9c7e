package app.auth;

/**
 * What the sign-in activity keeps for its screens: the router they open one another through.
 */
public class AuthStore {

    public final com.vk.auth.main.c_2 router;

    public AuthStore(com.vk.auth.main.c_2 router) {
        this.router = router;
    }
}
