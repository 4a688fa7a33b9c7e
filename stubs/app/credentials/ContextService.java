// Stand-in for the credentials (Smart Lock) sign-in service client the auth flow keeps over the app
// context: a sign-in service is not rebuilt; it holds the context and offers no saved credentials.
package app.credentials;

import android.content.Context;

public class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
