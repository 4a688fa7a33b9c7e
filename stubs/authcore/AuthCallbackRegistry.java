// Stand-in for the sign-in SDK's registry of client auth callbacks: they are held by the app's AuthManager beside its
// other listeners; forEach visits only the AuthCallbacks.
package authcore;

import app.auth.AuthManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthCallbackRegistry {

    public static final AuthCallbackRegistry INSTANCE = new AuthCallbackRegistry();

    private AuthCallbackRegistry() {
    }

    public void add(AuthCallback callback) {
        AuthManager.INSTANCE.addListener(callback);
    }

    public void remove(AuthCallback callback) {
        AuthManager.INSTANCE.removeListener(callback);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void forEach(Function1 action) {
        AuthManager.INSTANCE.notifyListeners((Function1<Object, Unit>) listener -> {
            if (listener instanceof AuthCallback) {
                action.invoke(listener);
            }
            return Unit.INSTANCE;
        });
    }
}
