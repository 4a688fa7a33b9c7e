// Stand-in for the credentials (Smart Lock) sign-in service client the auth flow keeps over the app
// context: a sign-in service is not rebuilt; it holds the context and offers no saved credentials
// (a request answers through onFailure; a result intent holds none).
package app.credentials;

import android.content.Context;
import android.content.Intent;

import auth4.AuthCredentials;
import kotlin.jvm.functions.Function1;

public class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }

    /** The Smart Lock client the login presenters ask for saved credentials. */
    public static class SmartLockHandler implements CredentialsManager.SmartLockClient {

        @SuppressWarnings({"rawtypes", "unchecked"})
        public void requestLogin(int requestCode, Function1 onSuccess, Function1 onFailure) {
            if (onFailure != null) {
                onFailure.invoke(null);
            }
        }

        public AuthCredentials extractCredentials(Intent intent) {
            return null;
        }
    }
}
