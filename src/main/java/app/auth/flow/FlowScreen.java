/*
 * Base for auth screens that rebuild their state whenever a sign-in result arrives, through a
 * nested listener that calls the subclass's refreshState.
 */
package app.auth.flow;

import app.auth.model.AuthResult;

import kotlin.jvm.internal.Intrinsics;

import app.oauth.AuthState;

public abstract class FlowScreen<V extends AuthView> extends ApiText<V> {

    public abstract void refreshState();

    /** The sign-in model the host configured (phone checks, its settings). */
    public final com.vk.auth.main.a_2 getAuthModel() {
        return app.auth.config.AuthConfigHolder.getAuthCallbacks();
    }

    public class ResultListener extends ApiText<V>.Listener {
        public ResultListener() {
            super();
        }

        @Override // auth.ApiText.Listener
        public void onAuthResult(AuthState authState, AuthResult answer) {
            // Both arguments must be non-null, but their contents are ignored, and any result
            // triggers a refresh.
            Intrinsics.checkNotNullParameter(authState, "authState");
            Intrinsics.checkNotNullParameter(answer, "answer");
            FlowScreen.this.refreshState();
        }
    }
}
