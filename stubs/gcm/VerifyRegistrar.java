// Stand-in for the SMS verification SDK's push registrar (recovered name gcm.VerifyRegistrar): the context,
// its config (the server id), the push token, the lock it holds while registering and the registering flag;
// requestToken asks for a push token (none here: push is not available).
package gcm;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class VerifyRegistrar {
    public final Context context;
    public final Config config;
    public final LockManager lockManager;
    public final AtomicBoolean registering = new AtomicBoolean();
    public String token;

    public VerifyRegistrar(Context context, Config config, LockManager lockManager) {
        this.context = context;
        this.config = config;
        this.lockManager = lockManager;
    }

    public void requestToken() {
    }

    public interface Config {
        String getServerId();
    }

    public interface LockManager {
        void releaseLock(Object owner);
    }
}
