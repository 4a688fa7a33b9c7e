// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance ids, a push service
// that can't be had here): one random id for this installation's process. Shrunken names: k() is
// getInstance(), a() and f() are getId(), j(entity, scope) the stored token (none is stored), p(token) whether a
// new one is needed, a the executor, d the RPC client, e the requests in flight. getToken fails as with no service.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executor;

import instanceid.InstanceIdClient;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /** The token store (Store); no token is ever issued here, so nothing is written to it. */
    public static final c_2 j = new c_2(null);

    /** The app's metadata (Metadata): c.a() = the app version the tokens were issued for. */
    public final Metadata c = new Metadata();

    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);

    public final Executor a = Runnable::run;

    public final InstanceIdClient d = new InstanceIdClient();

    public final b_2 e = new b_2(Runnable::run);

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public static FirebaseInstanceId k() {
        return getInstance();
    }

    public String getId() {
        return id;
    }

    public String a() {
        return getId();
    }

    public String f() {
        return getId();
    }

    public c_2.a_2 j(String entity, String scope) {
        return null;
    }

    public boolean p(c_2.a_2 token) {
        return token == null;
    }

    /**
     * The push token for a sender: it comes from the Firebase servers, which can't be reached here, so the
     * call fails as it does when the service is not available.
     */
    public String getToken(String senderId, String scope) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /** The subtype the store's keys start with: empty for the default app. */
    public String h() {
        return "";
    }

    /** The app's metadata: a() = the app version code, unknown here ("0"). */
    public static final class Metadata {

        public String a() {
            return "0";
        }
    }
}
