// Stand-in for the sign-in SDK's Smart Lock client: no saved credentials can be had here, so a
// request answers through onFailure and a result intent holds no credentials.
package app.credentials;

import android.content.Intent;

import auth4.AuthCredentials;
import kotlin.jvm.functions.Function1;

public final class ContextService {

    private ContextService() {
    }

    public static class SmartLockHandler implements CredentialsManager.SmartLockClient {

        /** Asks for saved credentials under requestCode; without Smart Lock none are found. */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void requestLogin(int requestCode, Function1 onSuccess, Function1 onFailure) {
            if (onFailure != null) {
                onFailure.invoke(null);
            }
        }

        /** The credentials in a Smart Lock result intent: none here. */
        public AuthCredentials extractCredentials(Intent intent) {
            return null;
        }
    }
}
