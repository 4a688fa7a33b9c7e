// Stand-in for the mail sign-in SDK's executors (recovered name executors.AuthExecutors): one
// background thread for its requests.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AuthExecutors {
    public static final AuthExecutors instance = new AuthExecutors();

    public final Executor executor = Executors.newSingleThreadExecutor();
}
