// Stand-in for the VK API SDK's session object (recovered name app.task.ApiSession): its auth manager and the
// listeners told when an API call fails with an auth error. No VK session exists here.
package app.task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiSession {

    /** The SDK's auth manager; logout drops the stored access token (none is stored here). */
    public static final class AuthManager {
        public void logout() {
        }
    }

    public static AuthManager authManager = new AuthManager();

    public static final List<AuthErrorListener> authErrorListeners = new CopyOnWriteArrayList<>();

    private ApiSession() {
    }
}
