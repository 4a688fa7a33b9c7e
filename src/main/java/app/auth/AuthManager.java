package app.auth;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The sign-in flow's listener registry and its current sign-up state. Listeners are told of
 * each event in the order they were added; a listener may remove itself while being told.
 */
public final class AuthManager {
    public static final AuthManager INSTANCE = new AuthManager();
    public static final AuthManager instance = INSTANCE;

    private final List<AuthListener> listeners = new CopyOnWriteArrayList<>();
    private final AuthState authState = new AuthState();

    private AuthManager() {
    }

    public void addListener(AuthListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AuthListener listener) {
        listeners.remove(listener);
    }

    /** Runs action on every registered listener. */
    public void notifyListeners(Function1 action) {
        for (AuthListener listener : new ArrayList<>(listeners)) {
            action.invoke(listener);
        }
    }

    /** A sign-in through provider ended with authResult: every listener is told the result. */
    public void onAuthResult(oauth.Provider provider, app.auth.model.AuthResult authResult) {
        for (AuthListener listener : new ArrayList<>(listeners)) {
            listener.onAuthResult(authResult);
        }
    }

    public AuthState getAuthState() {
        return authState;
    }

    public SignUpData2 getSignUpData() {
        return authState.signUpData;
    }
}
