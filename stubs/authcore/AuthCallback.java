// Stand-in for the sign-in SDK's client auth callback (authcore.AuthCallback), the events a sign-in host hears. It is
// a listener of the app's AuthManager: the auth result the flow hands its listeners (onAuthResult) reaches onAuth.
package authcore;

import app.auth.AuthListener;
import app.auth.model.AuthResult;
import errors.SignUpError;
import services.ServiceEvent;
import services.ValidatedService;
import signup.SignUpEvent;

public interface AuthCallback extends AuthListener {

    void onAuthStarted();

    void onAnotherWayAuth();

    void onSignUpStarted();

    void onSignUpFinished();

    void onRestoreStarted();

    void onRestoreFinished();

    void onAuth(AuthResult authResult);

    void onPhoneStarted();

    void onPhoneFinished();

    void onServiceValidated(ValidatedService service);

    void onEmailStarted();

    void onClosed();

    default void onUserEvent(long id, UserEvent event) {
    }

    default void onResult(String value) {
    }

    default void onSignUpEvent(SignUpEvent event) {
    }

    default void onServiceEvent(ServiceEvent event) {
    }

    default void onSignUpError(SignUpError error) {
    }

    @Override
    default void onAuthResult(AuthResult authResult) {
        onAuth(authResult);
    }

    /** The defaults as static calls, for implementations that hand an event back to them. */
    final class DefaultImpls {
        public static void onUserEvent(AuthCallback callback, long id, UserEvent event) {
        }

        public static void onResult(AuthCallback callback, String value) {
        }

        public static void onSignUpEvent(AuthCallback callback, SignUpEvent event) {
        }

        public static void onServiceEvent(AuthCallback callback, ServiceEvent event) {
        }

        public static void onSignUpError(AuthCallback callback, SignUpError error) {
        }
    }
}
